/*
 * Stores a link's fixed uri along with optional fields that can be set after construction;
 * getSubtitle reads its text from the TextSource on every call instead of storing it.
 */
package app.link;

import checks.Preconditions;

import content.TextSource;

public class LinkTarget {
    private final String uri;

    private String label;

    private TextSource source;

    private String tag;

    private String extra;

    private String description;

    private String title;

    private int index = -1;

    /**
     * The uri is the only value fixed at construction.
     */
    public LinkTarget(String uri) {
        Preconditions.checkParameterNotNull(uri, "uri");
        this.uri = uri;
    }

    public final void setSource(TextSource source) {
        this.source = source;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getSubtitle() {
        // Copies the field to a local so the null test and getText use the same source; with no
        // source set the result is null.
        TextSource source = this.source;
        return (source != null) ? source.getText() : null;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
