package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileEncoder implements FileEncoder<ByteBuffer> {
    @Override
    public boolean encode(@NonNull  ByteBuffer data, @NonNull  File file, @NonNull  EncodeOptions options) {
        boolean success = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(data, file);
            success = true;
        } catch (IOException e) {

        }
        return success;
    }
}
