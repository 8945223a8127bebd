package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The main screen's tabs (made from their no-arg constructors).
 */
public class BaseFragment extends Fragment {
}
