package fragment;

import java.util.UUID;

public class Fragment {
    public String who = UUID.randomUUID().toString();
    public boolean added;
    public boolean retainInstance;
    public final FragmentManager childFragmentManager = new FragmentManager();

    /** Receives the permissions and grant results of a request that this fragment launched. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + who + "}";
    }
}
