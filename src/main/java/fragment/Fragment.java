package fragment;

import java.util.UUID;

public class Fragment {
    public String who = UUID.randomUUID().toString();
    public boolean added;
    public boolean retainInstance;
    public final FragmentManager childFragmentManager = new FragmentManager();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + who + "}";
    }
}
