package it.daltalor.app.axa.com.daltalor.profile

import com.google.android.material.appbar.AppBarLayout

// The reminder's scroll view follows the collapsing app bar above it.
class MyScrollBehaviour : AppBarLayout.ScrollingViewBehavior()
