/*
 * Produces MD5 digests as lowercase hex strings, and derives key bytes by hashing a slice of a
 * string built from a key, an int and a second string.
 */
package unnamed;

public class HashUtils {
    public static final String md5Hex(byte[] content) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(content);
            byte[] digest = md.digest();
            char[] temp = new char[digest.length * 2];
            int i = 0;

            for (byte b : digest) {
                // The byte is sign-extended to an int, so the mask is what keeps the high nibble:
                // byte -1 becomes 0xFFFFFFFF, shifts to 0x0FFFFFFF, and masks to 15, giving 'f'.
                temp[i++] = hexDigits[b >>> 4 & 15];
                temp[i++] = hexDigits[b & 15];
            }

            return new String(temp);
        } catch (Exception e) {
            // Any exception from looking up the algorithm or from hashing yields null instead of a
            // throw.
            return null;
        }
    }

    public static byte[] digestKey(String key, int appId, String digestKey) {
        StringBuffer keyBuf = new StringBuffer();
        if (key != null) {
            keyBuf.append(key);
        }
        keyBuf.append(appId).append(digestKey).append("SALT_PLACEHOLDER");
        // Only characters 1 to 8 of the built string are hashed, and substring throws if that
        // string is shorter than 9 characters.
        String hex = md5Hex(keyBuf.toString().substring(1, 9).getBytes());
        return hex.getBytes();
    }

}
