/*
 * Prints several resource ids as eight-digit hex. It then indexes the MQImageView styleable array
 * with its index constants and prints each picked entry. The two custom attributes are printed
 * beside the matching R.attr id so the values can be compared by eye.
 */
import com.zalsavel.tf.R;

/** Reads a few resource ids by name and one styleable table through its index constants. */
public class Example {
    public static void main(String[] args) {
        System.out.printf("R.attr.font             = 0x%08x%n", R.attr.font);
        System.out.printf("R.color.black           = 0x%08x%n", R.color.black);
        System.out.printf("R.anim.unzoom_in        = 0x%08x%n", R.anim.unzoom_in);
        System.out.printf("R.xml.file_paths_public = 0x%08x%n", R.xml.file_paths_public);

        // The MQImageView_ constants are positions into this array, and the value stored at each
        // position is what gets printed.
        int[] table = R.styleable.MQImageView;
        System.out.printf("MQImageView_android_src       picks %d (framework android:src)%n",
                table[R.styleable.MQImageView_android_src]);
        System.out.printf("MQImageView_mq_iv_isCircle    picks 0x%08x (R.attr.mq_iv_isCircle    = 0x%08x)%n",
                table[R.styleable.MQImageView_mq_iv_isCircle], R.attr.mq_iv_isCircle);
        System.out.printf("MQImageView_mq_iv_borderColor picks 0x%08x (R.attr.mq_iv_borderColor = 0x%08x)%n",
                table[R.styleable.MQImageView_mq_iv_borderColor], R.attr.mq_iv_borderColor);
    }
}
