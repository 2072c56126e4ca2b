// Stand-in for a desugar_jdk_libs interface (j$.util.function), which the desugared copies under j/ import.
package j$.util.function;

public interface k_2 {
    void accept(double value);
}
