/* Stand-in for Matisse's MimeType checks (the Matisse picker library is served by no registry), under the name
 * the fragment MediaItem gives them: the kind of a media item by its MIME type. */
package unnamed;

final class MimeTypes {
    private MimeTypes() {
    }

    static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }
}
