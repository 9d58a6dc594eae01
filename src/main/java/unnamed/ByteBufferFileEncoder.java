/*
 * Lets Glide write a ByteBuffer to a cache file and reports success as a boolean.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileEncoder implements Encoder<ByteBuffer> {
    @Override
    public boolean encode(@NonNull  ByteBuffer data, @NonNull  File file, @NonNull  Options options) {
        boolean success = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(data, file);
            success = true;
        } catch (IOException e) {

        }
        return success;
    }
}
