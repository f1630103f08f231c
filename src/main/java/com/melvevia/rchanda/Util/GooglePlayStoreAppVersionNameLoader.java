/*
 * A background thread downloads the page at storeUrl and reads the whole body as one string. It
 * stores the first softwareVersion value it finds in the static newVersion field, where other code
 * reads it.
 */
package com.melvevia.rchanda.Util;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GooglePlayStoreAppVersionNameLoader extends Thread {

    public static String newVersion;

    @Override
    public void run() {
        try (Scanner page = new Scanner(new URL(ApplicationConstant.INSTANCE.storeUrl).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the entire stream. The group captures the text
            // after the tag up to the next '<' or whitespace, so ">  1.1<" yields "1.1".
            Matcher version = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<\\s]+)").matcher(page.useDelimiter("\\A").next());
            // If nothing matches or the read throws, newVersion keeps its previous value.
            if (version.find()) {
                newVersion = version.group(1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
