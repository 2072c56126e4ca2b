// Stand-in for desugar_jdk_libs' serialization proxy of j$.time values (j$.time), written by j/Duration.writeReplace.
package j$.time;

import java.io.Serializable;

final class s_2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private final byte type;
    private final Object object;

    s_2(byte type, Object object) {
        this.type = type;
        this.object = object;
    }
}
