package androidx.fragment.app;

/** The name the code uses for Fragment. */
public class p extends Fragment {
}
