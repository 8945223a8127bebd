/*
 * Builds a documentation URL by inserting docId into a fixed path.
 */
package unnamed;

public class UmengDocs {
    public static String buildDocUrl(String docId){
        return "https://developer.umeng.com/docs/66632/detail/"+docId+"?um_channel=sdk";
    }
}
