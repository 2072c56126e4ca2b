/*
 * Builds an overlay on top of another fragment's screen. For each scene it copies bitmaps of
 * chosen views from the target fragment, adds description texts with arrow images, and places them
 * at those views' on-screen positions. generateScene creates the copies and descriptions in list
 * order inside fuxContainer and records them in viewArray. After layout it positions each arrow
 * against its target and each text against its arrow, then fades the viewArray entries in one by
 * one, followed by the footer. The main button advances to the next scene or, on the last one,
 * clears the stored flags and navigates back; skip does the latter at once.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.convertToBitmap
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getToPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentFuxBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

import kotlin.jvm.JvmStatic

class FuxFragment : BaseFragment() {


    /**
     * Assigned in onCreateView, so every method touching it must run after the view exists.
     */
    lateinit var binding : FragmentFuxBinding
    private val SCENE_LIST_KEY = "SCENE_LIST_KEY"

    /**
     * Read from the arguments in onViewCreated. It stays null when no list was passed, and then no
     * scene is ever generated.
     */
    private var sceneArray: ArrayList<FuxScene>? = null
    /**
     * Index into sceneArray of the scene on screen. It only grows, one step per main-button press
     * that is not on the last scene.
     */
    var currentScene = 0
    /**
     * Overlay views in the order they fade in. Each generateScene appends to it, and the fade-out
     * replaces it with an empty list once the container is cleared.
     */
    var viewArray : ArrayList<View> = ArrayList<View>()
    /**
     * Pixel values computed once when the fragment is constructed and reused by every positioning
     * calculation.
     */
    private val MARGIN_ARROW = getToPx(10)
    private val MARGIN_SCREEN = getToPx(20)

    companion object{
        // Stores the scene list in the arguments under SCENE_LIST_KEY; onViewCreated reads it back
        // under the same key.
        @JvmStatic
        fun newInstance(sceneArray: ArrayList<FuxScene>? = null): FuxFragment {
            val frag = FuxFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(frag.SCENE_LIST_KEY, sceneArray)
            frag.arguments = bundle
            return frag
        }

    }

    /**
     * Creates the arrow and the text for one description, both invisible, and appends them to the
     * container and to viewArray. The order in which each branch appends them decides which of the
     * two fades in first.
     */
    private fun createDescriptionView(description : FuxDescription){
        val arrow  = View(context)
        val inflater = LayoutInflater.from(context)
        // Inflated with the container as parent but not attached, so it gets that parent's layout
        // params and is added explicitly below.
        val text = inflater.inflate(R.layout.fux_description_layout, binding.fuxContainer, false) as TextView

        val descriptionWidth = description.descriptionWidth
        // -1 means no fixed width; modifyDescription then computes the width for the LEFT and TOP
        // cases.
        if(descriptionWidth != -1){
            text.width = description.descriptionWidth
        }
        text.text = description.description

        when(description.type){
            // LEFT and TOP append the arrow before the text, so the arrow appears first.
            FuxArrowType.LEFT -> {
                arrow.layoutParams = ViewGroup.LayoutParams(getToPx(38),getToPx(38))
                arrow.setBackgroundResource(R.drawable.ic_fux_arrow_step_1)

                arrow.id = description.arrowId
                text.id = description.descriptionId
                text.text = description.description
                arrow.visibility = View.INVISIBLE
                text.visibility = View.INVISIBLE
                binding.fuxContainer.addView(arrow)
                viewArray.add(arrow)
                binding.fuxContainer.addView(text)
                viewArray.add(text)
            }
            FuxArrowType.TOP -> {
                arrow.layoutParams = ViewGroup.LayoutParams(getToPx(40),getToPx(35))
                arrow.setBackgroundResource(R.drawable.ic_fux_arrow_step_2)

                text.gravity = Gravity.END
                text.text = description.description

                arrow.id = description.arrowId
                text.id = description.descriptionId
                arrow.visibility = View.INVISIBLE
                text.visibility = View.INVISIBLE

                binding.fuxContainer.addView(arrow)
                viewArray.add(arrow)
                binding.fuxContainer.addView(text)
                viewArray.add(text)
            }

            // BOTTOM, BOTTOM_BIG and RIGHT append the text before the arrow, so the text appears
            // first.
            FuxArrowType.BOTTOM -> {
                arrow.layoutParams = ViewGroup.LayoutParams(getToPx(26),getToPx(44))
                arrow.setBackgroundResource(R.drawable.ic_fux_arrow_step_4)

                text.text = description.description

                arrow.id = description.arrowId
                text.id = description.descriptionId
                arrow.visibility = View.INVISIBLE
                text.visibility = View.INVISIBLE

                binding.fuxContainer.addView(text)
                viewArray.add(text)
                binding.fuxContainer.addView(arrow)
                viewArray.add(arrow)
            }

            FuxArrowType.BOTTOM_BIG -> {
                arrow.layoutParams = ViewGroup.LayoutParams(getToPx(40),getToPx(63))
                arrow.setBackgroundResource(R.drawable.ic_fux_arrow_step_5)

                text.text = description.description

                arrow.id = description.arrowId
                text.id = description.descriptionId
                arrow.visibility = View.INVISIBLE
                text.visibility = View.INVISIBLE

                binding.fuxContainer.addView(text)
                viewArray.add(text)

                binding.fuxContainer.addView(arrow)
                viewArray.add(arrow)
            }

            FuxArrowType.RIGHT -> {
                arrow.layoutParams = ViewGroup.LayoutParams(getToPx(44),getToPx(30))
                arrow.setBackgroundResource(R.drawable.ic_fux_arrow_step_3)

                text.text = description.description

                arrow.id = description.arrowId
                text.id = description.descriptionId
                arrow.visibility = View.INVISIBLE
                text.visibility = View.INVISIBLE

                binding.fuxContainer.addView(text)
                viewArray.add(text)
                binding.fuxContainer.addView(arrow)
                viewArray.add(arrow)
            }

            // A description without a type adds nothing, and repositioning it later finds no views
            // to move.
            null -> {}
        }
    }

    /**
     * Copies a view of the target fragment as a bitmap-backed View at the same screen coordinates,
     * with viewId as its id so descriptions can point at it through targetId.
     */
    private fun createViewDuplicated(parentId : Int, viewId:  Int) : View {

        val duplicate = this.getViewElement(parentId, viewId)

        // A missing view makes both comparisons true (null != 0), so the null check below is what
        // filters it out. A zero-sized view yields a blank placeholder without id.
        return if(duplicate?.width != 0 && duplicate?.height != 0 ) {
            if (duplicate != null) {
                val backgroundDrawable = BitmapDrawable(
                    resources,
                    duplicate.convertToBitmap()
                )


                // Screen coordinates of the source. They are written directly as x and y of the
                // copy inside the container.
                val loc = IntArray(2)
                duplicate.getLocationOnScreen(loc)



                val rect = Rect()
                duplicate.getDrawingRect(rect)

                val newView = View(context)
                newView.background = backgroundDrawable

                // The drawing rect gives the source's width and height, so the copy has the same
                // size as the bitmap drawn into it.
                newView.layoutParams = ViewGroup.LayoutParams(rect.width(), rect.height())
                newView.x = loc[0].toFloat()
                newView.y = loc[1].toFloat()

                newView.id = viewId
                // Hidden until startAnimationViewArray reaches its position in viewArray.
                newView.visibility = View.INVISIBLE
                newView
            } else {
                // Blank placeholders are still added to viewArray by the caller and take their
                // turn in the fade-in sequence.
                View(context)
            }
        } else {
            View(context)
        }
    }


   /**
    * Returns 0 when the fragment has no activity, since size keeps its default (0, 0).
    */
   private fun getScreenWidth() : Int{
    val display = activity?.windowManager?.defaultDisplay
     val size = Point()
     display?.getSize(size)
     return size.x
}

    private fun getViewElement(parentId : Int, viewID : Int) : View?{
        // parentId -1 searches the whole view of the target fragment. Any other value first
        // narrows the search to that parent.
        val layoutParent = if( parentId ==-1) targetFragment?.view else targetFragment?.view?.findViewById<ViewGroup>(parentId);

        return layoutParent?.findViewById(viewID)
    }

    /**
     * Defers positioning until the target copy inside fuxContainer has been laid out. If no view
     * with targetId exists in the container, this description stays where it was created.
     */
    private fun repositionDescriptionView(description: FuxDescription){
        val targetElement = binding.fuxContainer.findViewById<View>(description.targetId)
        targetElement?.let {
            targetElement.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed at once so the positioning runs only on the first layout pass.
                        targetElement.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // The arrow must be placed first because modifyDescription reads the
                        // arrow's new screen position.
                        val arrowView = repositionArrow(description, targetElement)
                        modifyDescription(description, arrowView)
                    }

                }
            )
        }
    }
    /**
     * Places the description text relative to its arrow. For example, with a 1080 px screen,
     * MARGIN_SCREEN 40, MARGIN_ARROW 20 and a 76 px arrow, a LEFT text without fixed width gets
     * 1080 - (80 + 96) = 904 px.
     */
    fun modifyDescription(
        description: FuxDescription,
        arrowView : View
    ) {
        val width = getScreenWidth()

        val loc = IntArray(2)
        arrowView.getLocationOnScreen(loc)

        val rect = Rect()
        arrowView.getDrawingRect(rect)

        val descriptionView = binding.fuxContainer.findViewById<TextView>(description.descriptionId)

        // The existing notes below cover LEFT and TOP.
        when(description.type){
            //Without a fixed width the description fills the space up to the screen border
            FuxArrowType.LEFT ->{
                descriptionView.x = loc[0].toFloat() +  MARGIN_ARROW + rect.width()
                descriptionView.y = loc[1].toFloat()

                if(description.descriptionWidth == -1)
                    descriptionView.width = width - (( MARGIN_SCREEN *2)+ (rect.width()+ MARGIN_ARROW))

            }

           //With a known width the start X is computed so that the description box stays
            //inside the screen
            FuxArrowType.TOP ->{
                descriptionView.gravity = Gravity.END
                if(description.descriptionWidth != -1)
                    // For example, a 1080 px screen, a fixed width of 600 and MARGIN_SCREEN 40
                    // give x = 440, so the right edge ends 40 px before the screen border.
                    descriptionView.x = (width - description.descriptionWidth -  MARGIN_SCREEN).toFloat()
                else {
                    descriptionView.width = width - MARGIN_SCREEN*2
                    descriptionView.x = MARGIN_SCREEN.toFloat()
                }
                // The text starts MARGIN_ARROW below the arrow's bottom edge.
                descriptionView.y = loc[1] + rect.height().toFloat() + MARGIN_ARROW
            }

            FuxArrowType.RIGHT ->{

                descriptionView.x = MARGIN_SCREEN.toFloat()
                // The text sits at the left margin, slightly above the arrow's top.
                descriptionView.y = loc[1].toFloat() - getToPx(10)
            }

            FuxArrowType.BOTTOM, FuxArrowType.BOTTOM_BIG ->{
                descriptionView.gravity = Gravity.END
                // Aligns the text's right edge with the arrow's right edge and its bottom with the
                // arrow's top. The measured width and height are available because this runs
                // inside a layout callback.
                descriptionView.x = loc[0].toFloat() - descriptionView.width + arrowView.width
                descriptionView.y = loc[1].toFloat()- descriptionView.height
            }

            null -> {}
        }

    }




    /**
     * Positions the arrow from the target copy's screen location and drawing rect and returns it
     * for modifyDescription.
     */
    fun repositionArrow(
        description: FuxDescription,
        targetElement: View
    ): View {
        val width = getScreenWidth()

        val loc = IntArray(2)
        targetElement.getLocationOnScreen(loc)

        val rect = Rect()
        targetElement.getDrawingRect(rect)


        val arrowView = binding.fuxContainer.findViewById<View>(description.arrowId)

        when (description.type) {
            FuxArrowType.LEFT -> {
                // The arrow starts just left of the target and sits getToPx(20) below its bottom
                // edge.
                arrowView.x = loc[0].toFloat() - getToPx(5)
                arrowView.y = loc[1].toFloat() + getToPx(20) + rect.height()
            }
            FuxArrowType.TOP -> {
                // The arrow is placed one target-width plus MARGIN_ARROW left of the target, at
                // the target's vertical middle.
                arrowView.x = loc[0].toFloat() - rect.width() -  MARGIN_ARROW
                arrowView.y = loc[1] + rect.height().toFloat()/2
            }
            FuxArrowType.BOTTOM, FuxArrowType.BOTTOM_BIG -> {
                // If the target's right edge comes within twice MARGIN_SCREEN of the screen edge,
                // the arrow's right edge is pulled MARGIN_SCREEN inside the target. Otherwise it
                // overhangs the target by MARGIN_ARROW.
                if ((loc[0] + rect.width()).toFloat() >= width -  MARGIN_SCREEN *2)
                    arrowView.x = (loc[0] + rect.width() -arrowView.width -  MARGIN_SCREEN).toFloat()
                else
                    arrowView.x = (loc[0] + rect.width() -arrowView.width +  MARGIN_ARROW).toFloat()

                // Centres the arrow vertically on the target's top edge.
                arrowView.y = loc[1] -arrowView.height.toFloat()/2
            }

            FuxArrowType.RIGHT ->{
                if(description.descriptionWidth != -1){
                    // Checks whether the arrow, placed after a fixed-width text, would cross the
                    // right screen margin.
                    if(loc[0].toFloat() + description.descriptionWidth +  MARGIN_ARROW + arrowView.width > width -  MARGIN_SCREEN) {
                        // Narrows the arrow by getToPx(10). Its width property still holds the old
                        // value until the next layout, which the x below accounts for.
                        arrowView.layoutParams = FrameLayout.LayoutParams(arrowView.width-getToPx(10),arrowView.height)
                        // Old width minus getToPx(10) equals the new width, so the narrowed
                        // arrow's right edge ends exactly at width - MARGIN_SCREEN.
                        arrowView.x = (width -  MARGIN_SCREEN - arrowView.width + getToPx(10)).toFloat()
                    } else
                        arrowView.x = loc[0].toFloat() + description.descriptionWidth +  MARGIN_ARROW
                }
                else
                    arrowView.x = loc[0].toFloat() +  MARGIN_ARROW
                // The arrow's bottom sits MARGIN_ARROW above the target's top.
                arrowView.y = loc[1].toFloat() - arrowView.height -  MARGIN_ARROW
            }
            null -> {}
        }
        return arrowView
    }

    /**
     * Fades in viewArray one entry at a time by restarting itself from each animation's end.
     * Position 0 waits 500 ms, and every step lasts 350 ms.
     */
    fun startAnimationViewArray(position: Int = 0){

        val fadeIn = AlphaAnimation(0.0f, 1f)

        fadeIn.interpolator = AccelerateDecelerateInterpolator()
        fadeIn.startOffset = if(position == 0) 500 else 0
        fadeIn.duration = 350

        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {

              // The view is made visible only at the end, so it stays shown after the alpha
              // animation is cleared.
              if(position < viewArray.size)
                  viewArray[position].visibility = View.VISIBLE
              else
                  binding.footer.visibility = View.VISIBLE

                // At position == size this calls with size + 1, which starts nothing and ends the
                // chain.
                startAnimationViewArray(position+1)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }


            override fun onAnimationStart(animation: Animation) {

            }
        })

        if( position < viewArray.size) {
            viewArray[position].startAnimation(fadeIn)
        }
         else if (position == viewArray.size)
            // After the last viewArray entry, the footer is faded in as the final step.
            binding.footer.startAnimation(fadeIn)

    }

     /**
      * Fades out the container and the footer together for 500 ms. The listener then removes the
      * overlay views, resets viewArray, hides the footer, re-enables the main button and runs the
      * callback.
      */
     private fun endAnimationViewArray(endAnimationCallback: () -> Unit){
        val fadeOut = AlphaAnimation(1f, 0f)

        fadeOut.interpolator = AccelerateDecelerateInterpolator()
        fadeOut.startOffset = 0
        fadeOut.duration = 500

        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Clearing before the callback lets the next generateScene start from an empty
                // container and an empty viewArray.
                binding.fuxContainer.removeAllViews()
                viewArray = ArrayList()
                binding.footer.visibility = View.INVISIBLE

                binding.fuxButton.isClickable = true

                endAnimationCallback()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }


            override fun onAnimationStart(animation: Animation) {

            }
        })

        // The same animation instance is started on both views.
        binding.fuxContainer.startAnimation(fadeOut)
        binding.footer.startAnimation(fadeOut)

    }

    /**
     * Builds one scene. All elements are created before any description is repositioned, so a
     * description can target a copy that comes later in elementList.
     */
    fun generateScene(scene : FuxScene){
        binding.fuxButton.text = scene.buttonLabel
        if(scene.showSkipButton)
            binding.fuxSkipButton.visibility = View.VISIBLE
        else
            binding.fuxSkipButton.visibility = View.GONE

        scene.elementList.forEach {
            when(it){
                is FuxVewId ->{
                    // A null childListId adds nothing for that element. Each child copy is
                    // appended to viewArray in list order.
                    it.childListId?.forEach { childId->
                        val view = createViewDuplicated(it.parentId, childId)
                        binding.fuxContainer.addView(view)
                        viewArray.add(view)
                    }
                }
                is FuxDescription ->{
                    createDescriptionView(it)
                }
                is FuxCustomView ->{
                    createFuxCustomView(it)
                }
            }
        }
        scene.elementList.forEach {
            if(it is FuxDescription)
               repositionDescriptionView(it)
        }

        // Fading in and wiring the buttons wait for the container's first layout after the views
        // were added.
        binding.fuxContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    binding.fuxContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startAnimationViewArray()

                    // The listeners are set again for every scene. setOnClickListener also makes a
                    // view clickable again, which undoes the isClickable = false set on the
                    // previous press.
                    binding.fuxSkipButton.setOnClickListener {
                        // Both buttons are disabled so a second press cannot start another
                        // fade-out while one is running.
                        binding.fuxButton.isClickable = false
                        binding.fuxSkipButton.isClickable = false

                        fun onAnimationEnd(){
                            // Skip clears both stored flags no matter which fragment is the
                            // target.
                            ProfileStore.getInstance().storesShowFuxPolicyDetail(false)
                            ProfileStore.getInstance().storeShowFuxSovraLanding(false)
                            endAnimationViewArray {
                                fragmentInteractionListener?.nav?.goOneBack()
                                if(targetFragment is SovraLanding)
                                    (targetFragment as SovraLanding).checkInstantWin()
                            }
                        }

                       onAnimationEnd()
                    }
                    binding.fuxButton.setOnClickListener {
                        binding.fuxButton.isClickable = false
                        binding.fuxSkipButton.isClickable = false

                        // sceneArray is non-null here because scenes are only generated when the
                        // list exists.
                        if(currentScene==sceneArray!!.size-1){

                            if(targetFragment is SovraLanding) {
                                ProfileStore.getInstance().storeShowFuxSovraLanding(false)
                                endAnimationViewArray {
                                    fragmentInteractionListener?.nav?.goOneBack()
                                    (targetFragment as SovraLanding).checkInstantWin()
                                }
                            }else if(targetFragment is PoliciesDetailsFragment){
                                // For this target only the policy-detail flag is cleared; the
                                // other flag is left unchanged.
                                ProfileStore.getInstance().storesShowFuxPolicyDetail(false)
                                endAnimationViewArray {
                                    fragmentInteractionListener?.nav?.goOneBack()
                                }
                            }
                        }else{
                            // Advanced before the fade-out, so the callback builds the next scene.
                            currentScene++
                            endAnimationViewArray {
                                generateScene(sceneArray!![currentScene])
                            }
                        }
                    }
                }

            }

        )
    }

    /**
     * Handles elements that are not found by id. For the known key, it copies the first visible
     * card of the target fragment's products list.
     */
    private fun createFuxCustomView(customView : FuxCustomView) {
        when(customView.fuxViewKey){
            FuxViewKey.SOVRALANDING_RECICLER_KEY -> {

                val rv = targetFragment?.view?.findViewById<RecyclerView>(R.id.productslist)
                rv?.let {
                    // Without a first child (empty or not yet laid out list) nothing is added.
                    val firstCard = it.getChildAt(0) ?: return@let
                    val newView = createViewDuplicated(firstCard)
                    binding.fuxContainer.addView(newView)
                    viewArray.add(newView)
                    // The copy gets elementId so descriptions can target it. It is hidden until
                    // its turn in the fade-in.
                    newView.id = customView.elementId
                    newView.visibility = View.INVISIBLE
                }
            }
            null -> {}
        }
    }
    /**
     * Same bitmap copy as the id-based variant, but it leaves the id and visibility to the caller.
     */
    private fun createViewDuplicated(view: View): View {

        return if(view.width != 0 && view.height != 0 ) {
            val backgroundDrawable = BitmapDrawable(
                resources,
                view.convertToBitmap()
            )

            val loc = IntArray(2)
            view.getLocationOnScreen(loc)

            val rect = Rect()
            view.getDrawingRect(rect)

            val newView = View(context)
            newView.background = backgroundDrawable

            newView.layoutParams = ViewGroup.LayoutParams(rect.width(), rect.height())
            newView.x = loc[0].toFloat()
            newView.y = loc[1].toFloat()


            newView
        } else {
            View(context)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onViewCreated has already loaded sceneArray by this point, so the first scene can be
        // built here. An empty list builds nothing.
        sceneArray?.let {
            if(it.isNotEmpty()){
                generateScene(it[currentScene])
            }
        }
    }

     override fun onBackPressed(): Boolean {
         return true
     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFuxBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns null when no list was passed, which leaves the overlay empty.
        sceneArray = arguments?.getParcelableArrayList(SCENE_LIST_KEY)
        binding.fuxSkipButton.text = getRemoteString(resources, R.string.label_Landing_FUX_text_skip_button)
        // Hidden until generateScene shows it for scenes that have showSkipButton set.
        binding.fuxSkipButton.visibility = View.GONE
    }


}
