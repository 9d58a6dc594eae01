// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation, not served): the
// fragment type that SupportActivity loads, shows and hides.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
