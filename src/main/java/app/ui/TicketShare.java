/*
 * Shares a ticket either as an image or as text. For an image, a View is drawn into a bitmap and
 * written as a PNG to the fixed file tickets/ticket.png under the app's files directory. The file
 * is exposed through a FileProvider content URI and wrapped in an ACTION_SEND_MULTIPLE intent that
 * grants read access. Every image share reuses that one file, so a new share overwrites the
 * previous image, and onShareResult deletes it for request code 4096. The text share puts the
 * ticket link into a localized string resource.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.brinovan.multiplex.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TicketShare {

    private void deleteTicketImage(Context context) {
        if (context == null) {
            throw new IllegalArgumentException();
        } else {
            File file = getTicketFile(context);

            // A delete that fails, for instance because no image was saved, is only logged.
            if(!file.delete()){
                Log.d("ShareUtil", "bitmap wasn't deleted.");
            }
        }
    }

    private File getTicketFile(Context context) {
        if (context == null) {
            throw new IllegalArgumentException();
        } else {
            File directory = new File(context.getFilesDir(), "tickets");
            // The result of mkdirs is ignored; it also returns false when the directory already
            // exists.
            directory.mkdirs();
            return new File(directory, "ticket.png");
        }
    }

    private Uri saveTicketImageUri(Bitmap image, Context context) {
        if (context == null) {
            throw new IllegalArgumentException();
        } else {
            File temporaryFile = getTicketFile(context);
            try {
                // The PNG is encoded into memory first and then copied to the file. The quality of
                // 100 is ignored for PNG, which is lossless.
                FileOutputStream file = new FileOutputStream(temporaryFile);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.writeTo(file);
                file.close();
                stream.close();
            } catch (IOException e) {
                // A failed write returns null instead of a URI.
                return null;
            }
            // The authority must match the FileProvider declared in the manifest, and the tickets
            // directory must be among its shared paths, or getUriForFile throws
            // IllegalArgumentException.
            return FileProvider.getUriForFile(context, "com.brinovan.multiplex.fileprovider", temporaryFile);
        }
    }

    private Bitmap renderViewToBitmap(View view) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void onShareResult(int requestCode, Context context) {
        // The shared ticket image is removed once the image share request returns.
        switch (requestCode) {
            // Other request codes are ignored.
            case 4096:
                if (context == null) {
                    throw new IllegalArgumentException();
                } else {
                    deleteTicketImage(context);
                    break;
                }
        }
    }

    public Intent createImageShareIntent(View view) {
        final Context context = view.getContext();
        ArrayList<Uri> sharedFiles = new ArrayList<>();

        Bitmap bitmap = renderViewToBitmap(view);

        Uri file = saveTicketImageUri(bitmap, context);
        // Recycled right after the PNG is written, since from here on only the file is shared.
        bitmap.recycle();
        sharedFiles.add(file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // setFlags replaces any other flags, leaving only the read grant so the receiving app can
        // open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, sharedFiles);
        intent.setType("image/*");
        return intent;
    }

    /**
     * Builds the same intent as createImageShareIntent, step for step, and overwrites the same
     * ticket file.
     */
    public Intent createImageShareIntentFromView(View view) {
        final Context context = view.getContext();
        ArrayList<Uri> sharedFiles = new ArrayList<>();

        Bitmap bitmap = renderViewToBitmap(view);

        Uri file = saveTicketImageUri(bitmap, context);
        bitmap.recycle();
        sharedFiles.add(file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, sharedFiles);
        intent.setType("image/*");
        return intent;
    }

    public Intent createTextShareIntent(Context context, String ticketLink) {
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The link fills the format argument of the share_bought_ticket string, in the context's
        // current language.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_bought_ticket, ticketLink));
        return intent;
    }
}
