// Stand-in for the obfuscated Guava Ints helper (ha.a_2): a_3 lists array[start, end) through
// Guava's Ints.asList.
package ha;

import com.google.common.primitives.Ints;
import java.util.List;

public final class a_2 {
  private a_2() {
  }

  public static List<Integer> a_3(int start, int end, int[] array) {
    return Ints.asList(array).subList(start, end);
  }
}
