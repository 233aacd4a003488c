package c.b.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionToArrayTest {

    /** A list whose size() under-reports, as a collection that grows while it is copied. */
    private static List<Object> growing(final Object... items) {
        return new ArrayList<Object>(Arrays.asList(items)) {
            @Override public int size() { return 1; }
        };
    }

    @Test
    public void copiesEveryElementEvenWhenTheCollectionGrows() {
        assertArrayEquals(new Object[] {"a", "b", "c"}, a_2.a(growing("a", "b", "c")));
        assertArrayEquals(new Object[0], a_2.a(new ArrayList<>()));
    }

    @Test
    public void reusesTheCallersArrayAndMarksTheEnd() {
        Object[] target = {"x", "x", "x"};
        Object[] result = a_2.a(Arrays.asList("a", "b"), target);
        assertSame(target, result);
        assertArrayEquals(new Object[] {"a", "b", null}, result);
        Object[] small = a_2.a(Arrays.asList("a", "b"), new String[1]);
        assertArrayEquals(new Object[] {"a", "b"}, small);
        assertNull(a_2.a(new ArrayList<>(), new Object[] {"x"})[0]);
    }
}
