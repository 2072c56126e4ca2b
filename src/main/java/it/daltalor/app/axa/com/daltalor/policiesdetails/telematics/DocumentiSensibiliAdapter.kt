/*
 * Binds each document row. The title is styled and made clickable according to canDownload, and
 * tapping it asks the fragment to download the document. The end button opens a confirmation
 * dialog, and on success sends createDocumentRule with the opposite of the current flag. An HTTP
 * 200 reply flips the flag on the shared document object and rebinds the row. Any other reply, or
 * a stream error, restores the button. All rows share one RotateAnimation, and every request is
 * added to the fragment's compositeDisposable.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.clippy.DialogCelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.DialogCelebrationType
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.databinding.FragmentDocumentiSensibiliListItemBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument
import java.text.SimpleDateFormat
import java.util.Locale

class DocumentiSensibiliAdapter constructor(
    val viewModel: DocumentiSensibiliViewModel,
    val fragment: BaseFragment,
    val detail: MyRequestDetail,
    var list: List<MyRequestDetailDocument>
) :
    RecyclerView.Adapter<DocumentiSensibiliAdapter.DocumentiSensibiliViewHolder>() {

    /**
     * A single animation instance drives the loader of every row, turning a full circle around the
     * view's centre.
     */
    private val rotate = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )


    inner class DocumentiSensibiliViewHolder(val binding: FragmentDocumentiSensibiliListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Writes a two-digit day, the full month name in Italian and a four-digit year.
     */
    private var formatter = SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN)

    override fun onBindViewHolder(holder: DocumentiSensibiliViewHolder, position: Int) {

        val document = list.get(position)
        // The duration is 900 ms and the rotation repeats forever; both are set again on each
        // bind.
        rotate.duration = (900)
        rotate.repeatCount = (Animation.INFINITE)
        // The loader is animated even while its container is hidden at the end of the bind.
        holder.binding.loader.startAnimation(rotate)

        // A null type leaves the text empty, because the let block is skipped.
        holder.binding.type.text = document.type?.let { capitalizeFirstLetter(it) }
        // The date text is written on every bind and left empty when no date is present.
        if (document.date != null) {
            holder.binding.date.text = document.date?.let { formatter.format(it) }
        } else {
            holder.binding.date.text = ""
        }
        // The blue icon is the default and is replaced with the black one when downloading is not
        // allowed.
        var icon: Drawable? =
            ContextCompat.getDrawable(appContext!!, R.drawable.ic_documents_blue)
        // A null canDownload is treated as false, here and in every later check.
        if (document.canDownload == true) {
            holder.binding.title.text = document.documentName?.underline()
            holder.binding.title.setTextColor(
                ContextCompat.getColor(
                    appContext!!,
                    R.color.colorPrimary
                )
            )

        } else {
            holder.binding.title.text = document.documentName
            holder.binding.title.setTextColor(ContextCompat.getColor(appContext!!, R.color.black))
            icon = ContextCompat.getDrawable(appContext!!, R.drawable.ic_documents_black)

        }
        // The flag is read when the tap happens, so after a toggle the same listener follows the
        // new value.
        holder.binding.title.setOnClickListener {
            if (document.canDownload == true) {
                fragment.downloadTPADocument(detail, document)
            }
        }

        holder.binding.icon.setImageDrawable(icon)
        // When downloading is allowed, the button shows the image for disabling it; otherwise it
        // shows the image for enabling it.
        val image: Drawable = if (document.canDownload == true) {
            ContextCompat.getDrawable(appContext!!, R.drawable.disabilita)!!
        } else {
            ContextCompat.getDrawable(appContext!!, R.drawable.documenti_sensibili_abilita_download)!!
        }

        holder.binding.endButton.setImageDrawable(image)
        // Recycled holders may still show the loader from an earlier request, so each bind shows
        // the button again and hides the loader.
        holder.binding.endButton.visibility = View.VISIBLE
        holder.binding.loaderContainer.visibility = View.GONE
        holder.binding.endButton.setOnClickListener {
            // The dialog type follows the current flag. On success, the request carries the
            // document id, the detail number and the negated flag; for example, a null flag asks
            // for true.
            val dialogType =
                if (document.canDownload == true) DialogCelebrationType.DISABLE_SENSIBILE_DOCUMENT_OK;
                else
                    DialogCelebrationType.ENABLE_SENSIBILE_DOCUMENT_OK
            // Once the user confirms, the download permission of the document is toggled
            fragment.fragmentInteractionListener?.nav?.openDialog(
                DialogCelebrationFragment.newInstance(
                    dialogType,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    onSuccess = {
                        holder.binding.endButton.visibility = View.GONE
                        holder.binding.loaderContainer.visibility = View.VISIBLE
                        fragment.compositeDisposable.add(
                            viewModel.createDocumentRule(
                                DocumentiSensibiliDTO(
                                    document.id,
                                    detail.number,
                                    document.canDownload != true
                                )
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ result ->
                                    if (result.code() == 200) {
                                        // The local flag flips only after HTTP 200, and rebinding
                                        // refreshes the title, icon and button. A missing
                                        // canDownload counts as not allowed.
                                        document.canDownload = document.canDownload != true
                                        // Rebinding the position captured at bind time restores
                                        // the button, hides the loader and restyles the row from
                                        // the flipped flag.
                                        notifyItemChanged(position)
                                    } else {
                                        // On a non-200 reply the flag is left unchanged, the
                                        // button is restored and a generic error dialog is shown.
                                        holder.binding.loaderContainer.visibility = View.GONE
                                        holder.binding.endButton.visibility = View.VISIBLE
                                        fragment.fragmentInteractionListener?.showInfoDialog(
                                            getRemoteString(
                                                appContext!!.resources,
                                                R.string.label_alert_error_title
                                            ),
                                            getRemoteString(
                                                appContext!!.resources,
                                                R.string.generic_error
                                            )
                                        )
                                    }

                                }, { severError ->
                                    holder.binding.loaderContainer.visibility = View.GONE
                                    // A stream error only restores the button; no message is
                                    // shown.
                                    holder.binding.endButton.visibility = View.VISIBLE
                                })
                        )
                    }
                )
            )

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentiSensibiliViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent supplies layout params, and false leaves attaching the row to
        // RecyclerView.
        val binding = FragmentDocumentiSensibiliListItemBinding.inflate(inflater, parent, false)
        return DocumentiSensibiliViewHolder(
            binding
        )
    }

    /**
     * The count is read from the current list on each call.
     */
    override fun getItemCount() = list.size

}
