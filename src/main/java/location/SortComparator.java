/*
 * One Comparator whose mode, fixed at construction, picks one of several unrelated orderings. The
 * modes order views by top edge or by a float value, l_2 entries, Long values, e_2 entries by Y,
 * ActivityTransition objects, and strings by list position. Each mode casts both arguments to its
 * own type, so passing any other type throws ClassCastException. LONG_ORDER and STRING_ORDER are
 * shared ready-made instances for modes 2 and 5.
 */
package location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c2.g0_2;
import c2.o0_2;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import g1.e_2;
import l3.l_2;

public final class SortComparator
  implements Comparator
{
  public static final SortComparator LONG_ORDER;
  public static final SortComparator STRING_ORDER;
  public final int mode;
  
  static
  {
    Object localObject = new SortComparator(2);
    LONG_ORDER = (SortComparator)localObject;
    localObject = new SortComparator(5);
    STRING_ORDER = (SortComparator)localObject;
  }
  
  public SortComparator(int paramInt)
  {
    mode = paramInt;
  }
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    int i = mode;
    switch (i)
    {
    // Any mode outside 0 to 5 ends up here, ordering views by ascending getTop. For example, tops
    // 40 and 10 give 30, so the second view sorts first.
    default: 
    {
      View localView1 = (View)paramObject1;
      View localView2 = (View)paramObject2;
      return localView1.getTop() - localView2.getTop();
    }
    case 5: 
    {
      // Orders strings by their position in RequestConfiguration.zza
      String str1 = (String)paramObject2;
      String str2 = (String)paramObject1;
      List localList = RequestConfiguration.zza;
      // The locals swap the arguments, but the result is still the first argument's index minus
      // the second's, so the order is ascending list position. A string missing from the list has
      // index -1 and sorts before every listed one.
      return localList.indexOf(str2) - localList.indexOf(str1);
    }
    case 4: 
    {
      // Higher value first
      View localView1 = (View)paramObject1;
      View localView2 = (View)paramObject2;
      WeakHashMap localWeakHashMap = o0_2.a;
      float f1 = g0_2.g(localView1);
      float f2 = g0_2.g(localView2);
      // A NaN on either side fails both tests and compares as equal.
      if (f1 > f2) {
        return -1;
      }
      if (f1 < f2) {
        return 1;
      }
      return 0;
    }
    case 3: 
    {
      // Entries with a RecyclerView first, then flagged ones, then by b descending and c ascending
      l_2 localItem1 = (l_2)paramObject1;
      l_2 localItem2 = (l_2)paramObject2;
      RecyclerView localRecyclerView = localItem1.d;
      if ((localRecyclerView == null) != (localItem2.d == null))
      {
        if (localRecyclerView == null) {
          return 1;
        }
        return -1;
      }
      boolean bool = localItem1.a;
      if (bool == localItem2.a)
      {
        // Worked case: both items have a RecyclerView and the same a, with b values 5 and 2. Then
        // n = 2 - 5 = -3, so the item with b 5 comes first.
        int n = localItem2.b - localItem1.b;
        if (n != 0) {
          return n;
        }
        i = localItem1.c - localItem2.c;
        if (i != 0) {
          return i;
        }
        return 0;
      }
      if (!bool) {
        return 1;
      }
      return -1;
    }
    case 2: 
      // Natural ascending order through Long.compare; the LONG_ORDER instance uses this mode.
      return Long.compare(((Long)paramObject1).longValue(), ((Long)paramObject2).longValue());
    case 1: 
    {
      e_2 localEntry1 = (e_2)paramObject1;
      e_2 localEntry2 = (e_2)paramObject2;
      // Ascending by Y, computed by subtraction.
      return localEntry1.Y - localEntry2.Y;
    }
    case 0: 
    {
      ActivityTransition localActivityTransition1 = (ActivityTransition)paramObject1;
      ActivityTransition localActivityTransition2 = (ActivityTransition)paramObject2;
      Preconditions.h(localActivityTransition1);
      Preconditions.h(localActivityTransition2);
      i = localActivityTransition1.X;
      int m = localActivityTransition2.X;
      // Orders by X first and uses Y only when X ties, both ascending, with comparisons instead of
      // subtraction.
      if (i != m)
      {
        if (i < m) {
          return -1;
        }
        return 1;
      }
      int n = localActivityTransition1.Y;
      int i1 = localActivityTransition2.Y;
      if (n == i1) {
        return 0;
      }
      if (n < i1) {
        return -1;
      }
      return 1;
    }
    }
  }
}
