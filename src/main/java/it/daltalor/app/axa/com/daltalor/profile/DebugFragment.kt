/*
 * Shows a diagnostics screen with device, OS, battery, storage, network, push-registration and
 * permission details, and lets the user send them as a plain-text email. The host activity must
 * implement OnFragmentInteractionListener, because the toolbar's back button uses it.
 * onViewCreated fills most fields at once; the location and contact key arrive later through
 * callbacks. When the send button is clicked, createEmailText reads the labels and values back
 * from the binding, so the email holds whatever the views show at that moment.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationServices
import com.jaredrummler.android.device.DeviceName
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MarketingCloudManager
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.databinding.FragmentDebugBinding
import it.daltalor.app.axa.com.daltalor.logtag

import java.io.File
import java.lang.reflect.Field

import kotlin.math.roundToInt

class DebugFragment : BaseFragment() {

  /**
   * Set in onAttach and used only by the toolbar's back button to step back one screen.
   */
  private var listener: OnFragmentInteractionListener? = null

  /**
   * Assigned in onCreateView, so every method that reads it must run after the view exists.
   */
  private lateinit var binding: FragmentDebugBinding

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Attaching to a host that lacks the interface fails at once, rather than later when back is
    // tapped.
    if (context is OnFragmentInteractionListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    binding = FragmentDebugBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Fills the views in order: toolbar, permission checks, static and system values, push-SDK
   * state, then the send button and the asynchronous contact key.
   */
  @SuppressLint("SetTextI18n") override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val toolbar = binding.toolbar
    setToolbar(toolbar, "Informazioni")

    var hasCameraPermission = ContextCompat.checkSelfPermission(requireContext(),
        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    var hasLocationPermission = ContextCompat.checkSelfPermission(requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    // The last known location is asked for only when fine-location permission is granted. The
    // result comes back asynchronously and may be null, in which case both coordinates show "na".
    if (hasLocationPermission) {
      val fusedLocationProviderClient =
          LocationServices.getFusedLocationProviderClient(requireContext())
      fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
        binding.latlng.setText(
            "${location?.latitude ?: "na"} ${location?.longitude ?: "na"}")
      }
    }

    binding.environment.text = "Push: ${MarketingCloudManager.ENV.name} Apk: release"
    binding.device.text = DeviceName.getDeviceName()
    binding.os.text = getOsString()
    binding.firmware.text = Build.DISPLAY.toString()

    binding.batteryLevel.text = getBatteryPct()
    binding.appversion.text = "4.13.0"
    binding.buildVersion.text = "90706978"
    binding.phoneCarrier.text = getCarrierName()
    binding.hostEnviroment.text = getHostEnviroment()
    binding.freespace.text = getAvailableInternalMemorySize()

    // The text of each value view is later copied verbatim into the email body.
    binding.token.text = MarketingCloudManager.ENV.accessToken(requireContext())

    binding.deviceID.text =
        MarketingCloudSdk.getInstance()?.registrationManager?.deviceId
    binding.deviceToken.text =
        MarketingCloudSdk.getInstance()?.registrationManager?.systemToken
    binding.netType.text = getNetworkType()

    // These switches only show the SDK state at the time the screen opens; nothing here writes
    // their changes back to the SDK.
    binding.mcPush.isChecked = MarketingCloudSdk.getInstance()?.pushMessageManager!!.isPushEnabled

    binding.mcLocation.isChecked =
        MarketingCloudSdk.getInstance()?.regionMessageManager!!.isGeofenceMessagingEnabled

    binding.camerperm.isChecked = hasCameraPermission

    binding.locationperm.isChecked = hasLocationPermission

    binding.buttonSendData.setOnClickListener {
      openEmail("android-dev@company.example")
    }

    // The contact key is filled in a callback, so an email sent before the callback runs carries
    // whatever text the view held before.
    SFMCSdk.requestSdk { sdk ->
      sdk.mp {
        binding.contactKey.text = it.moduleIdentity.profileId
      }
    }

  }

  /**
   * Builds one "label: value" line per row, in screen order, ending each with a newline. Switch
   * rows use the switch's own text as the label and its checked state as the value. The
   * coordinates view is not part of the text.
   */
  private fun createEmailText(): String {
    with(binding) {
      val sb = StringBuilder()
      sb.append("${environmentLabel.text}: ${environment.text}\n")
      sb.append("${deviceLabel.text}: ${device.text}\n")
      sb.append("${osLabel.text}: ${os.text}\n")
      sb.append("${firmwareLabel.text}: ${firmware.text}\n")
      sb.append("${batteryLevelLabel.text}: ${batteryLevel.text}\n")
      sb.append("${appversionLabel.text}: ${appversion.text}\n")
      sb.append("${buildVersionLabel.text}: ${buildVersion.text}\n")
      sb.append("${phoneCarrierLabel.text}: ${phoneCarrier.text}\n")
      sb.append("${hostEnviromentLabel.text}: ${hostEnviroment.text}\n")
      sb.append("${freespaceLabel.text}: ${freespace.text}\n")
      sb.append("${contactKeyLabel.text}: ${contactKey.text}\n")
      sb.append("${tokenLabel.text}: ${token.text}\n")
      sb.append("${deviceIDLabel.text}: ${deviceID.text}\n")
      sb.append("${deviceTokenLabel.text}: ${deviceToken.text}\n")
      sb.append("${netTypeLabel.text}: ${netType.text}\n")
      sb.append("${mcPush.text}: ${mcPush.isChecked}\n")
      sb.append("${mcLocation.text}: ${mcLocation.isChecked}\n")
      sb.append("${this.camerperm.text}: ${this.camerperm.isChecked}\n")
      sb.append("${this.locationperm.text}: ${this.locationperm.isChecked}\n")
      return sb.toString()
    }
  }

  /**
   * setSupportActionBar must run before supportActionBar is configured, since it returns the
   * action bar built from this toolbar. Both casts assume the host is an AppCompatActivity.
   */
  private fun setToolbar(toolbar: Toolbar, title: String) {
    toolbar.navigationIcon =
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)
    (activity as AppCompatActivity).setSupportActionBar(toolbar)
    (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
    (activity as AppCompatActivity).supportActionBar?.title = title.capitalizeAnyFirstLetter()
    toolbar.setNavigationOnClickListener { listener?.nav?.goOneBack() }
  }

  private fun getHostEnviroment(): String {
    return "https://middleware.example"
  }

  /**
   * Registering a null receiver for the sticky battery broadcast returns the last battery intent
   * without listening for further ones. For example, level 45 with scale 100 gives 0.45, shown as
   * "45".
   */
  private fun getBatteryPct(): String {
    val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    val batteryStatus = requireContext().registerReceiver(null, iFilter)
    val batteryPct = batteryStatus?.let {
      it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) /
          it.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()
    }
    return String.format("%d", (batteryPct!! * 100).roundToInt())
  }

  private fun getCarrierName(): String {
    val manager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val carrierName = manager.networkOperatorName
    return carrierName
  }

  /**
   * Only the active network's legacy type is checked. Wi-Fi and mobile get a name; no active
   * network, or any other type, gives an empty string.
   */
  private fun getNetworkType(): String {
    val connMgr = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager
    val activeNetworkInfo = connMgr.activeNetworkInfo

    val type = activeNetworkInfo?.type
    return when {
      type == ConnectivityManager.TYPE_WIFI -> "WiFi"
      type == ConnectivityManager.TYPE_MOBILE -> "Mobile"
      else -> ""
    }
  }

  /**
   * Starts with the release string, then reflects over the public fields of Build.VERSION_CODES.
   * It appends the name and value of each field whose value equals the running SDK level; if more
   * than one name shares that value, each is appended.
   */
  private fun getOsString(): String {
    val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
    val sb = StringBuilder()
    sb.append("Android ").append(Build.VERSION.RELEASE)
    for (field in fields) {
      val fieldName: String = field.getName()
      var fieldValue = -1
      fieldValue = try {
        // The fields are static, so the object passed in is ignored. Any field that can't be read
        // as an int falls back to -1 and is never matched.
        field.getInt(Any())
      } catch (e: java.lang.Exception) {
        logtag
        -1
      }
      if (fieldValue == Build.VERSION.SDK_INT) {
        sb.append(" : ").append(fieldName).append(" : ").append("sdk=").append(fieldValue)
      }
    }
    return sb.toString()
  }

  /**
   * Divides by 1024 at most twice, so the largest unit is MB, and inputs under 1024 get no suffix.
   * Commas are then inserted every three digits from the right. For example, 5,000,000,000 bytes
   * becomes 4,882,812 KB, then 4,768 MB, shown as "4,768MB".
   */
  fun formatSize(size: Long): String {
    var remaining = size
    var suffix: String? = null
    if (remaining >= 1024L) {
      suffix = "KB"
      remaining /= 1024
      if (remaining >= 1024L) {
        suffix = "MB"
        remaining /= 1024
      }
    }
    val resultBuffer = StringBuilder(java.lang.Long.toString(remaining))
    // thousands separators
    var commaOffset = resultBuffer.length - 3
    // Offsets run right to left, so each insert leaves the earlier positions unshifted. A
    // four-digit number gets a comma at index 1.
    while (commaOffset > 0) {
      resultBuffer.insert(commaOffset, ',')
      commaOffset -= 3
    }
    if (suffix != null) resultBuffer.append(suffix)
    return resultBuffer.toString()
  }

  /**
   * Free space is the number of available blocks times the block size on the data partition, so it
   * counts only space usable by apps, not the whole disk.
   */
  fun getAvailableInternalMemorySize(): String {
    val path: File = Environment.getDataDirectory()
    val stat = StatFs(path.getPath())
    val blockSize = stat.blockSizeLong
    val availableBlocks = stat.availableBlocksLong
    return formatSize(availableBlocks * blockSize)
  }

  /**
   * Snapshots the view texts first, then wraps an ACTION_SEND intent in a chooser. The recipient
   * goes into a one-element array, as the email extra expects.
   */
  fun openEmail(email: String?) {
    val data = createEmailText()

    val i = Intent(Intent.ACTION_SEND)
    i.type = "plain/text"
    i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    i.putExtra(Intent.EXTRA_TEXT, data)
    val intent = Intent.createChooser(i, "Invia email")
    // The chooser is started for a result with a request code from Globals; nothing in this class
    // handles that result.
    startActivityForResult(intent, Globals.NO_PIN_REQUEST_CODE)
  }

  companion object {
    @JvmStatic fun newInstance(): DebugFragment {
      return DebugFragment()
    }
  }
}
