/*
 * Immutable value record for one rollout's chosen variant and parameter, compared, hashed and
 * printed field by field. equals and hashCode call methods on every string field, so all four must
 * be non-null.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutValue {

  public final String rolloutId;
  public final String variantId;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutValue) {
      RolloutAssignment v = (RolloutAssignment) o;
      return (this.rolloutId.equals(v.rolloutId))
          && (this.variantId.equals(v.variantId))
          && (this.parameterKey.equals(v.parameterKey))
          && (this.parameterValue.equals(v.parameterValue))
          && (this.templateVersion == v.templateVersion);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash;
    // int overflow just wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.rolloutId.hashCode();
    h *= 1000003;
    h ^= this.variantId.hashCode();
    h *= 1000003;
    h ^= this.parameterKey.hashCode();
    h *= 1000003;
    h ^= this.parameterValue.hashCode();
    h *= 1000003;
    // The long is folded into its two 32-bit halves, and the compound assignment keeps the low 32
    // bits. For templateVersion 0x100000001 the halves 1 and 1 cancel, so 0 is XORed in.
    h ^= (this.templateVersion >>> 32) ^ this.templateVersion;
    return h;
  }

  @Override
  public String toString() {
    return "RolloutAssignment{"
        + "rolloutId=" + rolloutId + ", "
        + "variantId=" + variantId + ", "
        + "parameterKey=" + parameterKey + ", "
        + "parameterValue=" + parameterValue + ", "
        + "templateVersion=" + templateVersion
        + "}";
  }
}
