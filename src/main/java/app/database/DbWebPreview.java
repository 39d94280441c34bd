/*
 * Immutable value for a web link preview: a URL, a title and an optional image. It is compared,
 * hashed and printed by all three fields.
 */
package app.database;

import e6.s_2;

public final class DbWebPreview {
    private final String url;
    private final String title;
    private final String image;

    public DbWebPreview(String url, String title, String image) {
        s_2.g(url, "url");
        s_2.g(title, "title");
        this.url = url;
        this.title = title;
        this.image = image;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DbWebPreview)) {
            return false;
        }
        DbWebPreview dbWebPreview = (DbWebPreview) other;
        if (!s_2.b(this.url, dbWebPreview.url)) {
            return false;
        }
        if (!s_2.b(this.title, dbWebPreview.title)) {
            return false;
        }
        if (!s_2.b(this.image, dbWebPreview.image)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // url and title are dereferenced, so both must be non-null, and a null image adds 0. For
        // url "a" (97) and title "b" (98) with no image: (97 * 31 + 98) * 31 = 3105 * 31 = 96255.
        int urlTitleHash = ((this.url.hashCode() * 31) + this.title.hashCode()) * 31;
        String image = this.image;
        return urlTitleHash + (image == null ? 0 : image.hashCode());
    }

    public String toString() {
        return "DbWebPreview(url=" + this.url + ", title=" + this.title + ", image=" + this.image + ")";
    }
}
