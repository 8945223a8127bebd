/*
 * Checks that ResourceFinder resolves an entry under the key title, naming the string resource
 * app_name, to the app's R.string.app_name id and marks it resolved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norronex.walker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResourceFinderTest {

    @Test
    public void resolveEntriesFindsEachEntryByTypeAndName() {
        Map<String, ResourceFinder.ResourceEntry> entries = new HashMap<>();
        // The entry gives the resource name first and its type second.
        entries.put("title", new ResourceFinder.ResourceEntry("app_name", "string"));

        Map<String, ResourceFinder.ResourceEntry> resolved =
                new ResourceFinder(RuntimeEnvironment.getApplication(), entries).resolveEntries();

        // The returned map keeps the input's keys, so the result is looked up under title.
        assertEquals(R.string.app_name, resolved.get("title").resId);
        assertTrue(resolved.get("title").resolved);
    }
}
