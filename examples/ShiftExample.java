import com.github.fentanex.util.BitSetUtil;
import java.util.BitSet;

/**
 * Shifts a set of bit indexes left and right by N bits.
 * Run after the build: java -cp target/classes examples/ShiftExample.java N BIT...
 */
public class ShiftExample {

    public static void main(String[] args) {
        int n = Integer.parseInt(args[0]);
        BitSet bits = new BitSet();
        for (int i = 1; i < args.length; i++) {
            bits.set(Integer.parseInt(args[i]));
        }
        System.out.println("left: " + BitSet.valueOf(BitSetUtil.shiftLeft(bits.toLongArray(), n)));
        System.out.println("right: " + BitSet.valueOf(BitSetUtil.shiftRight(bits.toLongArray(), n)));
    }
}
