/*
 * Models a tow-tracking event that arrives as JSON and is passed between components in an Intent.
 * Gson fills the mutable nullable fields through their SerializedName keys. Parcelable support
 * lets the object be written into an Intent extra and rebuilt from it. The nested Position,
 * TargetPosition and Driver types follow the same pattern. In every class, the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package it.daltalor.app.axa.com.daltalor.towtracking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The no-argument constructor leaves every field null; Gson and the Parcel constructor both start
 * from it.
 */
class MessageResponse() : Parcelable {

    @SerializedName("carPlate")
    var carPlate: String? = null

    @SerializedName("driver")
    var driver: Driver? = null

    @SerializedName("caseId")
    var caseId: String? = null

    @SerializedName("targetPosition")
    var targetPosition: TargetPosition? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("position")
    var position: Position? = null

    @SerializedName("eventType")
    var eventType: String? = null

    @SerializedName("creationDate")
    var creationDate: String? = null

    @SerializedName("etaDate")
    var etaDate: String? = null

    /**
     * Mirrors writeToParcel field by field; reordering or adding a field on only one side shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this() {
        carPlate = parcel.readString()
        // When writeParcelable was given null, readParcelable returns null, so a missing driver
        // survives the round trip as null.
        driver = parcel.readParcelable(Driver::class.java.classLoader)
        caseId = parcel.readString()
        targetPosition = parcel.readParcelable(TargetPosition::class.java.classLoader)
        id = parcel.readString()
        position = parcel.readParcelable(Position::class.java.classLoader)
        eventType = parcel.readString()
        creationDate = parcel.readString()
        etaDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carPlate)
        parcel.writeParcelable(driver, flags)
        parcel.writeString(caseId)
        parcel.writeParcelable(targetPosition, flags)
        parcel.writeString(id)
        parcel.writeParcelable(position, flags)
        parcel.writeString(eventType)
        parcel.writeString(creationDate)
        parcel.writeString(etaDate)
    }

    /**
     * Zero declares that no file descriptors are contained in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR gives the class a static CREATOR field, which Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<MessageResponse> {
        override fun createFromParcel(parcel: Parcel): MessageResponse {
            return MessageResponse(parcel)
        }

        /**
         * Supplies a null-filled array of the requested size for reading typed arrays.
         */
        override fun newArray(size: Int): Array<MessageResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Coordinates here are Double, while TargetPosition uses Float for the same "lat"/"long" keys.
     */
    class Position() : Parcelable {

        @SerializedName("lat")
        var lat: Double? = null

        @SerializedName("long")
        var long: Double? = null

        constructor(parcel: Parcel) : this() {
            // writeValue tags a Double with its type, so readValue returns a Double; "as?" turns a
            // null or any other type into null.
            lat = parcel.readValue(Float::class.java.classLoader) as? Double
            long = parcel.readValue(Float::class.java.classLoader) as? Double
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeValue accepts null and records it, so an unset coordinate reads back as null.
            parcel.writeValue(lat)
            parcel.writeValue(long)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position {
                return Position(parcel)
            }

            override fun newArray(size: Int): Array<Position?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TargetPosition() : Parcelable {

        @SerializedName("lat")
        var lat: Float? = null

        @SerializedName("long")
        var long: Float? = null

        constructor(parcel: Parcel) : this() {
            // A Float written by writeValue reads back as Float; a null entry stays null through
            // "as?".
            lat = parcel.readValue(Float::class.java.classLoader) as? Float
            long = parcel.readValue(Float::class.java.classLoader) as? Float
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes lat then long, matching the read order in the Parcel constructor.
            parcel.writeValue(lat)
            parcel.writeValue(long)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TargetPosition> {
            override fun createFromParcel(parcel: Parcel): TargetPosition {
                return TargetPosition(parcel)
            }

            override fun newArray(size: Int): Array<TargetPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the driver's contact details as plain nullable strings.
     */
    class Driver() : Parcelable {

        @SerializedName("phone")
        var phone: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("email")
        var email: String? = null

        /**
         * Reads phone, name, id and email in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this() {
            phone = parcel.readString()
            name = parcel.readString()
            id = parcel.readString()
            email = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phone)
            parcel.writeString(name)
            parcel.writeString(id)
            parcel.writeString(email)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Driver> {
            override fun createFromParcel(parcel: Parcel): Driver {
                return Driver(parcel)
            }

            override fun newArray(size: Int): Array<Driver?> {
                return arrayOfNulls(size)
            }
        }
    }
}
