package j$.lang;

import j$.util.function.BiFunction;
import j$.util.function.Function;
import j$.util.function.Predicate;
import j$.util.function.b;
import j$.util.function.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class a_2 {
    public static b a(Predicate predicate) {
        return new b(2, predicate);
    }

    // True when both predicates accept the value.
    public static boolean b(Predicate predicate, Predicate predicate2, Object t) {
        // Short-circuits, so the second predicate is not tested when the first rejects.
        return predicate.test(t) && predicate2.test(t);
    }

    // Applies the function to the result of the bi-function.
    public static Object c(BiFunction biFunction, Function function, Object first, Object second) {
        return function.apply(biFunction.apply(first, second));
    }

    // Passes the value to both consumers in turn.
    public static void d(k_2 first, k_2 second, double value) {
        // Order is fixed: first always sees the value before second.
        first.accept(value);
        second.accept(value);
    }

    // Compares two longs, returning -1, 0 or 1.
    public static int e(long x, long y) {
        if (x < y) {
            return -1;
        }
        // Example: e(3, 5) is -1, e(5, 5) is 0.
        return x == y ? 0 : 1;
    }

    // Narrows to int, throwing on overflow.
    public static int f(long value) {
        int result = (int) value;
        // Example: 2^31 narrows to a negative int, fails this round-trip check and throws.
        if (value == ((long) result)) {
            return result;
        }
        throw new ArithmeticException();
    }

    // Division rounded toward negative infinity.
    public static long g(long dividend, long divisor) {
        // Throws ArithmeticException when divisor is 0. Example: g(-7, 2) is -4, where plain
        // division gives -3.
        long quotient = dividend / divisor;
        if (dividend - (divisor * quotient) == 0) {
            return quotient;
        }
        // sign is -1 when the operands' signs differ and 0 otherwise, so one is subtracted only
        // then.
        long sign = (dividend ^ divisor) >> 63;
        return (sign | 1) < 0 ? quotient + sign : quotient;
    }

    // Unmodifiable list of the elements, none of which may be null.
    public static List h(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            // A null element throws NullPointerException and no list is returned. An empty array
            // gives an empty list.
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }

    // Multiplication, throwing on overflow.
    public static long i(long x, long y) {
        // Counts redundant sign bits. If the two totals exceed 65, the product fits in 64 bits and
        // needs no check.
        int leadingZerosX = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x);
        int leadingZeros = (Long.numberOfLeadingZeros(~y) + Long.numberOfLeadingZeros(y)) + leadingZerosX;
        if (leadingZeros > 65) {
            return x * y;
        }
        // Long.MIN_VALUE * -1 is excluded because it overflows to MIN_VALUE, and dividing that by
        // -1 gives MIN_VALUE back, which passes the division check. Example: 2^32 * 2^32 totals 62
        // and throws.
        if (leadingZeros >= 64 && (x >= 0 | (y != Long.MIN_VALUE))) {
            long product = x * y;
            if (x == 0 || product / x == y) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    // Addition, throwing on overflow.
    public static long j(long x, long y) {
        long sum = x + y;
        // Overflow only when both operands share a sign and the sum's sign differs. Example:
        // Long.MAX_VALUE + 1 throws.
        if (!(((x ^ y) < 0) | ((x ^ sum) >= 0))) {
            throw new ArithmeticException();
        }
        return sum;
    }

    // Modulus with the sign of the divisor.
    public static long k(long dividend, long divisor) {
        long remainder = dividend % divisor;
        if (remainder == 0) {
            return 0L;
        }
        // Example: k(-7, 2) is 1, where % gives -1. The result always takes the divisor's sign.
        return ((dividend ^ divisor) >> 63 | 1L) <= 0L ? remainder + divisor : remainder;
    }

    // Subtraction, throwing on overflow.
    public static long l(long x, long y) {
        long difference = x - y;
        // Overflow only when the operands' signs differ and the result's sign differs from x.
        if (!(((x ^ y) >= 0) | ((x ^ difference) >= 0))) {
            throw new ArithmeticException();
        }
        return difference;
    }
}
