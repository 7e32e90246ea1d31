package utilities;

import java.util.Iterator;
import java.util.stream.IntStream;

/**
 * The integers 0 to n-1, in order, for a for-each loop.
 */
public class Range implements Iterable<Integer> {
    private final int n;

    public Range(int n) {
        this.n = n;
    }

    @Override
    public Iterator<Integer> iterator() {
        // If n is zero or negative, the loop gets no elements.
        return IntStream.range(0, n).iterator();
    }
}
