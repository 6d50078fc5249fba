/*
 * Turns text into a QR code bitmap and shows it in an ImageView. loadQrInto scales the requested
 * size by the screen's horizontal dpi, then emitQrBitmap encodes the code with ZXing on an RxJava
 * io thread. The bitmap is set on the main thread, and errors only print a stack trace.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import rx.Subscriber;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class QrCodeLoader {
    private static Bitmap createQrBitmap(String content, int size) throws WriterException {
        BitMatrix bitMatrix = new QRCodeWriter()
                .encode(content, BarcodeFormat.QR_CODE, size, size);

        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        int color = 0xFFFFFFFF;
        int offset = 0;
        for (int y = 0; y < bitMatrixHeight; y++) {
            for (int x = 0; x < bitMatrixWidth; x++) {
                // Dark modules become opaque black and light ones opaque white, row by row;
                // RGB_565 is enough because no pixel is transparent.
                pixels[offset++] = bitMatrix.get(x, y) ? 0xFF000000 : color;
            }
        }

        return Bitmap.createBitmap(pixels, bitMatrixWidth, bitMatrixHeight, Bitmap.Config.RGB_565);
    }

    public static void loadQrInto(ImageView imageView, String content, int baseSizeInPx) {
        int scaleFactor = scaleForDensity(imageView.getContext(), baseSizeInPx);
        Observable.create((Subscriber<? super Bitmap> sink) -> emitQrBitmap(content, scaleFactor, sink))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> imageView.setImageBitmap(bitmap), Throwable::printStackTrace);
    }

    public static int scaleForDensity(Context context, int size) {
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        final float refDensity = 160.0F;
        // 160 dpi is the reference, so 100 px on a screen with an xdpi of 320 becomes 200 px. xdpi
        // is the physical density, not the rounded density bucket.
        return Math.round(size * (xdpi / refDensity));
    }

    private static void emitQrBitmap(String content, int size, Subscriber<? super Bitmap> sink) {
        Bitmap qr;
        try {
            qr = createQrBitmap(content, size);
        } catch (WriterException exception) {
            // An encoding failure is reported through onError, which reaches the printStackTrace
            // handler in loadQrInto.
            sink.onError(exception);
            qr = null;
        }
        sink.onNext(qr);
        sink.onCompleted();
    }

    public static String digitsOnly(String value) {
        // Keeps only digits and dots: "12.3-4a" becomes "12.34".
        return value.replaceAll("[^\\d.]", "");
    }

}
