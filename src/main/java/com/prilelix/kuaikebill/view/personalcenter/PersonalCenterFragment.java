/*
 * Declares an empty Fragment for the personal centre, with a callback interface through which a
 * host can receive a Uri.
 */
package com.prilelix.kuaikebill.view.personalcenter;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/*
个人中心的fragment
 */
public class PersonalCenterFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
