/*
 * Presents a fixed array of enum constants as a read-only list whose lookups jump straight to an
 * element's ordinal instead of scanning. contains, indexOf and lastIndexOf share one test: the
 * slot at the element's ordinal must hold that very constant. The array is therefore expected in
 * declaration order.
 */
package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

public final class EnumList extends AbstractList implements Serializable {

  public final Enum[] constants;

  public EnumList(Enum[] constants) {
    super();
    this.constants = constants;
  }

  @Override
  public final boolean contains(Object element) {
    if (!(element instanceof Enum)) {
      return false;
    }
    Enum entry = (Enum) element;
    // getOrNull yields null past the end, so an ordinal of 5 in a three-constant array gives false
    // rather than throwing.
    return ((Enum) ArraysKt.getOrNull(this.constants, entry.ordinal())) == entry;
  }

  @Override
  public final int getSize() {
    return this.constants.length;
  }

  @Override
  public final Object get(int index) {
    Enum[] enumArr = this.constants;
    int length = enumArr.length;
    if (index < 0 || index >= length) {
      throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }
    return enumArr[index];
  }

  @Override
  public final int indexOf(Object element) {
    if (!(element instanceof Enum)) {
      return -1;
    }
    Enum enumR = (Enum) element;
    int ordinal = enumR.ordinal();
    if (((Enum) ArraysKt.getOrNull(this.constants, ordinal)) == enumR) {
      return ordinal;
    }
    return -1;
  }

  @Override
  public final int lastIndexOf(Object element) {
    // Each constant can sit at only one index, so this returns the same result as indexOf.
    if (!(element instanceof Enum)) {
      return -1;
    }
    Enum enumR = (Enum) element;
    int ordinal = enumR.ordinal();
    if (((Enum) ArraysKt.getOrNull(this.constants, ordinal)) == enumR) {
      return ordinal;
    }
    return -1;
  }
}
