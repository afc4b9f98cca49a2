package app.rollout;

import encoding.json.JsonEncoderConfig;

/**
 * The static block runs once, on first initialization, which also happens before any
 * RolloutAssignment is constructed.
 */
public abstract class RolloutValue {
  public static final int DEFAULT_TYPE;

  static {
    DEFAULT_TYPE = 0;
    // registers the same encoder for the base type and the assignment type
    JsonEncoderConfig encoder = new JsonEncoderConfig();
    Class clazz = RolloutValue.class;
    RolloutEncoder action = RolloutEncoder.INSTANCE;
    encoder.register(clazz, action);
    encoder.register(RolloutAssignment.class, action);
  }
}
