/*
 * Encodes the text into a QR bit matrix of the requested size and copies it pixel by pixel into an
 * ARGB bitmap. If encoding fails the result is null, so callers must check it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * QR codes drawn with ZXing: black modules on white, a square bitmap of the given size.
 */
public class QrCodeUtils {

    public static Bitmap createQrCode(String text, int size) {
        try {
            // A margin hint of 1 keeps a quiet zone one module wide instead of ZXing's wider
            // default.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The matrix is read as get(column, row) and stored row by row: with size 200,
                    // x 3 and y 2 land at index 403.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
