/*
 * Describes a message by its id, attribute JSON, type string and two boolean flags; the three
 * object getters are declared non-null.
 */
package it.daltalor.app.axa.com.daltalor.clippy.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface Message {
   @NotNull
   String getId();

   @NotNull
   JSONObject getAttributes();

   @NotNull
   String getType();

   boolean getShowUndo();

   boolean getSilent();
}
