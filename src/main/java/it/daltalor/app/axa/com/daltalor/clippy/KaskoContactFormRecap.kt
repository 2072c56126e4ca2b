/*
 * Shows a read-only recap of a KASKO contact form in a RecyclerView row. build inflates the layout
 * without attaching it to the parent. The init block sets the six fixed labels once per holder,
 * and setup, called on each bind, fills the values and shows or hides the owner block.
 * containerView returns the root view for the LayoutContainer interface.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

import kotlinx.android.extensions.LayoutContainer

/**
 * Each of these getters calls findViewById every time it is read; nothing is cached, so every use
 * costs a lookup.
 */
private val View.title: TextView get() = findViewById(R.id.title)
private val View.emailLabel: TextView get() = findViewById(R.id.emailLabel)
private val View.phoneLabel: TextView get() = findViewById(R.id.phoneLabel)
private val View.ownerLabel: TextView get() = findViewById(R.id.ownerLabel)
private val View.emailOwnerLabel: TextView get() = findViewById(R.id.emailOwnerLabel)
private val View.phoneOwnerLabel: TextView get() = findViewById(R.id.phoneOwnerLabel)
private val View.emailValue: TextView get() = findViewById(R.id.emailValue)
private val View.phoneValue: TextView get() = findViewById(R.id.phoneValue)
private val View.ownerValue: TextView get() = findViewById(R.id.ownerValue)
private val View.emailOwnerValue: TextView get() = findViewById(R.id.emailOwnerValue)
private val View.phoneOwnerValue: TextView get() = findViewById(R.id.phoneOwnerValue)
private val View.separator: View get() = findViewById(R.id.separator)

class KaskoContactFormRecap(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

    companion object {
        fun build(parent: ViewGroup): KaskoContactFormRecap {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.clippy_kasko_contact_form_recap, parent, false)
            return KaskoContactFormRecap(view)
        }
    }

    private val res: Resources = view.resources
    // The undo button is exposed to callers; nothing in this class attaches a listener to it.
    val undo: ImageView = view.findViewById(R.id.btn_undo)

    // The labels do not depend on the request, so they are set once at construction rather than on
    // every bind.
    init {
        view.title.text = res.getRemoteString(R.string.label_sinistro_kasko_contacts_title)
        view.emailLabel.text = res.getRemoteString(R.string.label_sinistro_kasko_contacts_email)
        view.phoneLabel.text = res.getRemoteString(R.string.label_sinistro_kasko_contacts_phone)
        view.ownerLabel.text = res.getRemoteString(R.string.label_sinistro_kasko_contacts_owner)
        view.emailOwnerLabel.text = res.getRemoteString(R.string.label_sinistro_kasko_contacts_owner_email)
        view.phoneOwnerLabel.text = res.getRemoteString(R.string.label_sinistro_kasko_contacts_owner_phone)
    }

    // The email and phone are always written, whatever the owner flag says, so a rebind never
    // leaves values from an earlier request.
    fun setup(req: KASKOContactFormRequest) {
        view.emailValue.text = req.email
        view.phoneValue.text = req.phone

        // owner details are shown only when the user is not the owner
        if (req.isOwner) {
            // Both branches set the visibility of every owner view explicitly, because a recycled
            // holder may still carry the state from a previous bind.
            view.separator.visibility = View.GONE
            view.ownerLabel.visibility = View.GONE
            view.ownerValue.visibility = View.GONE
            view.emailOwnerLabel.visibility = View.GONE
            view.emailOwnerValue.visibility = View.GONE
            view.phoneOwnerLabel.visibility = View.GONE
            view.phoneOwnerValue.visibility = View.GONE
        } else {
            view.separator.visibility = View.VISIBLE
            view.ownerLabel.visibility = View.VISIBLE
            view.ownerValue.visibility = View.VISIBLE
            view.emailOwnerLabel.visibility = View.VISIBLE
            view.emailOwnerValue.visibility = View.VISIBLE
            view.phoneOwnerLabel.visibility = View.VISIBLE
            view.phoneOwnerValue.visibility = View.VISIBLE

            // The name and surname are joined with one space, which stays even when a part is
            // empty. For example, "" and "B" give " B".
            view.ownerValue.text = req.ownerName + " " + req.ownerSurname
            view.emailOwnerValue.text = req.ownerEmail
            view.phoneOwnerValue.text = req.ownerPhone
        }
    }

    // This returns the same root view passed to the constructor, so it is never null in practice.
    override val containerView: View?
        get() = view
}
