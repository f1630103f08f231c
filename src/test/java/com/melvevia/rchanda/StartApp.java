/*
 * Renders the login screen on a fixed 360 by 640 dp, extra-high-density configuration with native
 * graphics, and saves the window as a PNG under target. picture draws the decor view into a bitmap
 * of the view's own size. It then writes that bitmap as PNG at quality 100.
 */
package com.melvevia.rchanda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melvevia.rchanda.Login.ui.LoginActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        picture(open(LoginActivity.class, new Intent()), "target/login-screen.png");
    }

    static void picture(Activity screen, String file) throws IOException {
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
