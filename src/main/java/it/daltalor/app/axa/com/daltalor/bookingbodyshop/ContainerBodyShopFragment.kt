/*
 * Hosts the body-shop booking flow. A factory stores either a Claim or five strings in the
 * arguments, and onCreateView reads them back to build the matching BookingFragment. That child is
 * handed to a BookingNavigator built on the activity's fragment manager, so it is loaded each time
 * this fragment's view is created. The keys written by the two factories must match those read in
 * onCreateView exactly, or the lookup yields null and the string path falls back to empty values.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim

class ContainerBodyShopFragment : BaseFragment() {

    private lateinit var fragment: Fragment
    private lateinit var fragcontainer: FrameLayoutInsets
    /**
     * Assigned only in onCreateView when an activity is attached; because it is lateinit, reading
     * it earlier, or after a null activity, throws.
     */
    lateinit var navigator: BookingNavigator

    companion object {
        @JvmStatic
        fun newInstance(claims: Claim): ContainerBodyShopFragment {
            return ContainerBodyShopFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("Claims", claims)
                }

            }
        }

        /**
         * The triple maps in order to place, plate and sinisterId; for example,
         * Triple("A","B","C") stores place=A, plate=B, sinisterId=C.
         */
        fun newInstance(triple: Triple<String, String, String>, policyId: String, reportId: String): it.daltalor.app.axa.com.daltalor.bookingbodyshop.ContainerBodyShopFragment {
            return it.daltalor.app.axa.com.daltalor.bookingbodyshop.ContainerBodyShopFragment().apply {
                arguments = Bundle().apply {
                    putString("place", triple.first)
                    putString("plate", triple.second)
                    putString("sinisterId", triple.third)
                    putString("policyId", policyId)
                    putString("reportId", reportId)

                }

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_bodyshop_container, container, false)


        val claim = arguments?.getParcelable<Claim>("Claims")

        fragcontainer = view.findViewById(R.id.fragBookingcontainer)


        // A present Claim takes priority; without one, each missing string becomes "", so
        // BookingFragment always receives non-null values.
        fragment = if (claim != null) {
            BookingFragment.newInstance(claim)
        } else {
            BookingFragment.newInstance(
                    Triple(arguments?.getString("place") ?: "",
                            arguments?.getString("plate") ?: "",
                            arguments?.getString("sinisterId") ?: ""),
                    arguments?.getString("policyId") ?: "",
                    arguments?.getString("reportId") ?: ""
            )
        }

        activity?.let {
            // Uses the activity's supportFragmentManager, not this fragment's child manager.
            navigator = BookingNavigator(it.supportFragmentManager)
            navigator.loadFragment(fragment)
        }




        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
