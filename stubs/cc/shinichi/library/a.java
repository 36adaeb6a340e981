// Stand-in for the image-preview library: shows the picture at a path full screen in a dialog.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class a {
    private Context context;
    private String path;
    private boolean showDownload;
    private boolean showCloseButton;

    /** The instance. */
    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String path) {
        this.path = path;
        return this;
    }

    public a H(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }

    public a I(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    /** Shows the picture; a tap closes it. */
    public void J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
    }
}
