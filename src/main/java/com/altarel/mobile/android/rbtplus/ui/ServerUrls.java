/*
 * Builds backend and image URLs by appending fixed paths to the shared base URL and escaping
 * caller-supplied values. Query values go through encodeParam, which uses form encoding, so a
 * space becomes '+'. Path segments go through encodePath, which then turns each '+' into '%20'.
 * baseUrl is a mutable static read at each call, so changing it affects every URL built
 * afterwards.
 */
package com.altarel.mobile.android.rbtplus.ui;

import de.tmobile.android.app.rbt.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 *         The ServerUrls class is responsible for providing all kind of URLs to the application.
 *         The URLs are the access points to the backend.
 */
public final class ServerUrls {

    /**
     * Read from a string resource when the class loads, so RbtPlusApplication.instance must
     * already be set by then.
     */
    public static String baseUrl = RbtPlusApplication.instance.getString(R.string.entry_url_default);

    public static String productUrl(final String id) {
        return baseUrl + "/content/rbt/product/" + encodePath(id);
    }

    public static String shopUrl(final String id) {
        return baseUrl + "/content/rbt/shop/" + encodePath(id);
    }

    public static String encodePath(final String path) {
        // Example: "a b+c" form-encodes to "a+b%2Bc" and then becomes "a%20b%2Bc". A literal plus
        // is already %2B at this point, so only spaces are changed.
        return encodeParam(path).replaceAll(Pattern.quote("+"), "%20");
    }

    public static String promotionUrl(final String id) {
        return baseUrl + "/promotions/promotion/" + encodePath(id);
    }

    public static String introPageUrl(final String name) {
        // The name is appended as given, without encoding, and a fixed version=6 query is added.
        return baseUrl + "/pages/intro/" + name + "?version=6";
    }

    public static String imageTemplateUrl(final String url) {
        // Passes the literal tokens ##WIDTH## and ##HEIGHT## in place of sizes, so the result is a
        // template rather than a finished URL.
        return imageUrl("##WIDTH##", "##HEIGHT##", url);
    }

    public static String artistSearchUrl(final String artist, final int pageSize, final int page) {
        return baseUrl + "/content/artist/search?artist=" + encodeParam(artist) + "&pageSize=" + pageSize + "&page=" +
               page;
    }

    public static String titleSearchUrl(final String title, final int pageSize, final int page) {
        return baseUrl + "/content/rbt/search/title?title=" + encodeParam(title) + "&pageSize=" + pageSize + "&page=" +
               page;
    }

    public static String imageUrl(final String width, final String height, final String url) {
        // The image server base comes from AppConfig, not baseUrl. The resource string is a format
        // filled with the base, the encoded source URL, the width and the height, in that order.
        String bg = AppConfig.imageServerBase.value();
        return RbtPlusApplication.instance
                                 .getString(R.string.image_transcoder_url, bg, encodeParam(url), width, height);
    }

    public static String registerUrl() {
        return introPageUrl("register");
    }

    public static String encodeParam(final String param) {
        try {
            return URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch only turns the checked
            // exception into an unchecked one for callers.
            throw new RuntimeException(e);
        }
    }

    public static String settingsUrl(final String name) {
        // As in introPageUrl, the name is inserted into the path without encoding.
        return baseUrl + "/authenticated/settings/" + name + "/set";
    }
}
