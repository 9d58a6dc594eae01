/*
 * Makes a blurred copy of a bitmap with RenderScript's intrinsic blur, working on a downscaled
 * image and returning it at that reduced size. Any failure prints the stack trace and returns
 * null. The RenderScript context and allocations are released on every path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.RequiresApi;

public class BlurUtil {
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius){
        RenderScript rs = null;
        Allocation input = null, output = null;
        try {
            float rate = 0.2f;
            // Scaling by 0.2 shrinks the blur work; a 1000x500 source becomes 200x100, and that
            // smaller bitmap is what is returned.
            Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * rate), Math.round(bitmap.getHeight() * rate), false);
            Bitmap outputBmp = Bitmap.createBitmap(smallBitmap);
            rs = RenderScript.create(context);
            if (rs == null) return null;
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            input = Allocation.createFromBitmap(rs, smallBitmap);
            output = Allocation.createFromBitmap(rs, outputBmp);
            // ScriptIntrinsicBlur accepts radii above 0 up to 25; any other value throws and ends
            // in the null return.
            blurScript.setRadius(radius);
            blurScript.setInput(input);
            blurScript.forEach(output);
            output.copyTo(outputBmp);
            return outputBmp;
        } catch (Throwable e){
            e.printStackTrace();
        } finally {
            if (input != null) input.destroy();
            if (output != null) output.destroy();
            if (rs != null) rs.destroy();
        }
        return null;
    }
}
