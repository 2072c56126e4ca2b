/*
 * Defines the fixed strings that Clippy requests and responses are keyed and matched on. Req
 * groups request type names and attribute keys. Res groups response type names, attribute keys,
 * input_type values and other attribute values. Each member is a public static final String set
 * from a literal, so Java treats it as a compile-time constant and copies the text into every
 * class that reads it. A changed value therefore reaches those classes only when they are
 * recompiled. Nothing here holds state, and comparisons by equals or switch are case-sensitive, so
 * the literal, not the constant's name, is what must match.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Various keys used by Clippy requests and responses.
 * Request keys are grouped by the part of the request they belong to: type and attributes.
 */
@StabilityInferred(parameters = 0)
public final class C {
    /**
     * Keys for {@link it.daltalor.app.axa.com.daltalor.clippy.model.Request} objects
     */
    @StabilityInferred(parameters = 0)
    public static final class Req {
        /**
         * Keys for the `type` attribute of a {@link it.daltalor.app.axa.com.daltalor.clippy.model.Request}
         * object
         */
        @StabilityInferred(parameters = 0)
        public static final class Types {
            /**
             * Most request type values are the constant's name in lower snake case, but several
             * are not: DIGITAL_CAI_SELECTED sends open_digital_cai, DEALQUADRA sends quadra,
             * ATTACH_DOC_SELECTED sends attach_document_selected and GO_TO_IPA_SELECTED sends
             * goto_ipa_selected. Copy the literal rather than rebuilding it from the name.
             */
            public static final String START_CLIPPY = "start_clippy";
            public static final String OPEN_CLAIM = "open_claim";
            public static final String OPEN_EMERGENCY = "open_emergency";
            public static final String OPEN_HEALTH_REQUEST = "open_health_request";
            public static final String OPEN_PREVENTIVI_REQUEST = "open_preventivi_request";
            public static final String OPEN_OTHER = "open_other";
            /**
             * Distinct from OPEN_PREVENTIVI_REQUEST: this value is the bare word with no open_
             * prefix or _request suffix, so an equals check on one never matches the other.
             */
            public static final String PREVENTIVI = "preventivi";
            public static final String WHERE_LOSS_SELECTED = "where_loss_selected";
            public static final String REPAIR_DAMAGE_SELECTED = "repair_damage_selected";
            public static final String CLAIM_SELECTED = "claim_selected";
            public static final String ADDRESS_WITH_POLICY_SELECTED = "address_with_policy_selected";
            public static final String DAMAGE_SELECTED = "damage_selected";
            public static final String COMPLETE_HOME_PERSON_SELECTED = "complete_home_person_selected";
            public static final String CONTACT_FORM_SELECTED = "contact_form_selected";
            public static final String OTHER_SELECTED = "other_selected";
            public static final String OTHER_DETAIL_SELECTED = "other_detail_selected";
            public static final String ATTACH_DOC_SELECTED = "attach_document_selected";
            public static final String BENEFIT_SELECTED = "benefit_selected";
            public static final String GO_TO_IPA_SELECTED = "goto_ipa_selected";
            public static final String COMPLETE_IPA_SELECTED = "complete_ipa_selected";
            public static final String COMPLETE_KASKO_SELECTED = "complete_kasko_selected";
            public static final String LOSS_TIME_SELECTED = "loss_time_selected";
            public static final String CLAIM_PEOPLE_INVOLVED_SELECTED = "claim_people_involved_selected";
            public static final String WHERE_REPERIBILITY_SELECTED = "where_reperibility_selected";
            public static final String KASKO_FORM_SELECTED = "kasko_form_selected";
            public static final String KASKO_CONTACT_FORM_SELECTED = "kasko_contact_form_selected";
            public static final String LOSS_DATE_SELECTED = "loss_date_selected";
            public static final String DIGITAL_CAI_SELECTED = "open_digital_cai";
            public static final String DAMAGE_TYPE_SELECTED = "damage_type_selected";
            public static final String DAMAGE_KIND_SELECTED = "damage_kind_selected";
            public static final String WHICH_OBJECTS_DAMAGE_SELECTED = "which_objects_damage_selected";
            public static final String DEALQUADRA = "quadra";
            /**
             * Sends attach_doc_skipped, while ATTACH_DOC_SELECTED spells out
             * attach_document_selected, so the constant names line up but the values do not.
             */
            public static final String ATTACH_DOC_SKIPPED = "attach_doc_skipped";

            /**
             * The private constructor means no code outside Types can create one, and INSTANCE
             * below is the only object. Since every member is static, that object carries no data
             * of its own. The same pattern repeats in every class in this file.
             */
            private Types() {
            }

            public static final Types INSTANCE = new Types();
        }

        /**
         * Keys for the `attributes` attribute of a {@link it.daltalor.app.axa.com.daltalor.clippy.model.Request}
         * object
         */
        @StabilityInferred(parameters = 0)
        public static final class Attributes {
            /**
             * The leading underscore is part of the key, and Res.Attributes.ID holds the same _id
             * string.
             */
            public static final String ID = "_id";
            public static final String NEXT_DIALOG_ID = "next_dialog_id";
            public static final String SELECTED_ID = "selected_id";
            /**
             * Holds the same string as SELECTED_ID, so a lookup by either constant reads the same
             * entry. A switch on the value cannot list both constants as case labels, because Java
             * rejects duplicate constant labels.
             */
            public static final String SELECTED_DATE = "selected_id";
            public static final String TEXT = "text";
            /**
             * The constant names drop the underscores, but the values sent are selected_policy_id
             * and selected_policy_type.
             */
            public static final String POLICYSELECTED = "selected_policy_id";
            public static final String POLICYTYPE = "selected_policy_type";
            public static final String SELECTED_IDS = "selected_ids";
            public static final String TOOLTIP_TITLE = "tooltip_title";
            public static final String TOOLTIP_DESCRIPTION = "tooltip_description";
            /**
             * The three caption box keys, numbered from 1, use exactly the same strings as
             * Res.Attributes.CAPTION_BOX_SECTION_1 to CAPTION_BOX_SECTION_3.
             */
            public static final String CAPTION_BOX_SECTION_1 = "caption_box_section_1";
            public static final String CAPTION_BOX_SECTION_2 = "caption_box_section_2";
            public static final String CAPTION_BOX_SECTION_3 = "caption_box_section_3";
            public static final String PROGRESS_TEXT = "progress_text";
            public static final String RESULT = "result";
            public static final String DAY_HOUR_SECTION = "day_hour_section";

            private Attributes() {
            }

            public static final Attributes INSTANCE = new Attributes();
        }

        private Req() {
        }

        public static final Req INSTANCE = new Req();
    }

    /**
     * Keys for {@link it.daltalor.app.axa.com.daltalor.clippy.model.Response} objects
     */
    @StabilityInferred(parameters = 0)
    public static final class Res {

        /**
         * Keys for the `type` attribute of a {@link it.daltalor.app.axa.com.daltalor.clippy.model.Response}
         * object
         */
        @StabilityInferred(parameters = 0)
        public static final class Types {
            /**
             * TAKEGEOPICTURE is the only upper case value among the response types. Since matching
             * is case-sensitive, lower-casing an incoming type before comparing would leave it
             * unmatched.
             */
            public static final String WELCOME = "welcome";
            /**
             * The value reverses the name's word order and has no token part: webview_digital_cai.
             */
            public static final String DIGITAL_CAI_TOKEN_WEBVIEW = "webview_digital_cai";
            public static final String ERROR_APPLICATION = "error_application";
            public static final String NEW_LOADING = "new_loading";
            public static final String TAKEGEOPICTURE = "TAKEGEOPICTURE";
            public static final String FINAL_CONFIRM_OPENCLAIM = "final_confirm_openclaim";
            public static final String NETWORK_ERROR = "network_error";
            public static final String KASKO_CONTACT_FORM = "kasko_contact_form";
            public static final String KASKO_FORM = "kasko_form";
            /**
             * The COMPLETED_ and COMPLETE_ values differ only by the letter d (completed_ipa
             * against complete_ipa, completed_kasko against complete_kasko), so a one-letter slip
             * in either literal turns it into the other key.
             */
            public static final String COMPLETED_IPA = "completed_ipa";
            public static final String COMPLETED_KASKO = "completed_kasko";
            public static final String COMPLETE_IPA = "complete_ipa";
            public static final String COMPLETE_KASKO = "complete_kasko";
            public static final String HOME_PERSON_WIZARD = "home_person_wizard";
            public static final String COMPLETED_CAI = "completed_cai";
            public static final String COMPLETED_HOME_PERSON = "completed_home_person";
            public static final String LOADING = "loading";
            public static final String SELECTIVE_FLOW_ERROR = "selective_flow_error";
            public static final String SIMPLE_INVENTORY_MESSAGE = "simple_inventory_message";
            /**
             * error_application is a prefix of this value, so a startsWith check on
             * ERROR_APPLICATION also accepts error_application_server. Only equals tells the two
             * apart.
             */
            public static final String ERROR_APPLICATIONSERVER = "error_application_server";
            public static final String SELECT_OTHER = "select_other";
            public static final String SELECT_CLAIM = "select_claim";
            public static final String SELECT_WHERE_REPERIBILITY = "select_where_reperibility";
            public static final String LOSS_TIME = "loss_time";
            public static final String LOSS_DATE = "loss_date";
            public static final String SELECT_WHERE_LOSS = "select_where_loss";
            /**
             * The value puts error first (error_maintenance), and SELECTIVE_MAINTENANCE_ERROR adds
             * selective in front of that whole string.
             */
            public static final String MAINTENANCE_ERROR = "error_maintenance";
            public static final String MODAL_FORM_RECAP_MESSAGE = "modal_form_recap_message";
            public static final String INFO_BOX = "info_box";
            public static final String SELECTIVE_MAINTENANCE_ERROR = "selective_error_maintenance";
            public static final String MODAL_ATTACH_RECAP_MESSAGE = "modal_attach_recap_message";
            public static final String SELECT_OTHER_INFO_PAGE = "select_other_info_page";
            public static final String UPDATE_PROGRESS = "update_progress";
            public static final String SELECT_EMERGENCY = "select_emergency";
            public static final String SELECT_BENEFIT = "select_benefit";
            public static final String SELECT_DAMAGE_TYPE = "select_damage_type";
            public static final String SELECT_ATTACH_DOC = "select_attach_document";
            public static final String SELECT_OTHER_DOCUMENTS = "select_other_documents";
            /**
             * Same string as SELECT_OTHER, so a response of that type matches both constants. A
             * switch over response types can carry only one of them as a case label, because Java
             * rejects the second as a duplicate.
             */
            public static final String SELECT_OTHER_DETAIL = "select_other";
            public static final String SELECT_DAMAGE_KIND = "select_damage_kind";
            public static final String SELECT_CAI_PLATE = "select_cai_plate";
            public static final String SELECT_RECONTACT_FORM = "select_recontact_form";

            private Types() {
            }

            public static final Types INSTANCE = new Types();
        }

        /**
         * Keys for the `attributes` attribute of a {@link it.daltalor.app.axa.com.daltalor.clippy.model.Response}
         * object
         */
        @StabilityInferred(parameters = 0)
        public static final class Attributes {
            /**
             * Response attribute keys are mostly lower snake case, but BODY, CAPTION_BOX_SECTION
             * and SUMMARY_TITLE are upper case, and subTitle, defaultValue, keyboardType and
             * stopLoadingId are camelCase. A key read from a parsed response must match these
             * literals exactly, case included.
             */
            public static final String ID = "_id";
            public static final String SECTIONS = "sections";
            /**
             * CAI_DIGITAL_URL, CAI_DIGITAL_POLICY_ID and CAI_DIGITAL_TOKEN all drop the digital
             * part in their values, which are cai_url, cai_policy (without _id) and cai_token.
             */
            public static final String CAI_DIGITAL_URL = "cai_url";
            public static final String ENABLED = "enabled";
            public static final String MANDATORY = "mandatory";
            public static final String EXIT = "exit";
            public static final String TITLE = "title";
            public static final String BODY = "BODY";
            public static final String SUBTITLE = "subTitle";
            public static final String NEXT_DIALOGS = "next_dialogs";
            public static final String CTAS = "ctas";
            public static final String IMAGE = "image";
            public static final String BG_IMAGE = "bg_image";
            public static final String CTA_TARGET = "cta_target";
            /**
             * The digit follows target directly (cta_target1), unlike the caption_box_section_1
             * style keys below, which put an underscore before the number.
             */
            public static final String CTA_TARGET1 = "cta_target1";
            public static final String TYPE = "type";
            public static final String TEXT = "text";
            public static final String ICON_NAME = "icon_name";
            public static final String PRICE = "price";
            public static final String CATEGORY = "category";
            public static final String CTA_ATTACH = "cta_attach";
            public static final String LABEL = "label";
            public static final String KEY = "key";
            public static final String OPTIONS = "options";
            public static final String DEFAULT_VALUE = "defaultValue";
            public static final String FIELDS = "fields";
            public static final String STYLE = "style";
            public static final String HINT = "hint";
            public static final String VALIDATION = "validation";
            public static final String VALIDATION_REGEX = "validation_regex";
            public static final String VALIDATION_MINDATE = "validation_mindate";
            public static final String VALIDATION_MAXDATE = "validation_maxdate";
            public static final String VALIDATION_MAXSIZE = "validation_maxsize";
            public static final String VALIDATION_MESSAGE = "validation_message";
            public static final String RESOURCE_ID = "resource_id";
            public static final String CATEGORY_ID = "category_id";
            public static final String INDEX_ID = "index_id";
            public static final String INPUT_TYPE = "input_type";
            public static final String VALIDATION_MAXCHARS = "validation_maxchars";
            public static final String BLOCK_NUMBER = "block_number";
            public static final String LINES = "lines";
            public static final String KEYBOARD_TYPE = "keyboardType";
            public static final String STOPLOADINGID = "stopLoadingId";
            public static final String FLOW_ID = "flow_id";
            public static final String DIALOG_NAME = "dialog_name";
            public static final String TOOLTIP_TITLE = "tooltip_title";
            public static final String TOOLTIP_DESCRIPTION = "tooltip_description";
            public static final String CTA_LABEL = "cta_label";
            public static final String CTA_TYPE = "cta_type";
            public static final String CAI_DIGITAL_POLICY_ID = "cai_policy";
            public static final String CAI_DIGITAL_TOKEN = "cai_token";
            public static final String FORWARD_LINK = "forward_link";
            public static final String FINAL = "final";
            public static final String BACKWARD_LINK = "backward_link";
            public static final String ERROR = "error";
            public static final String SEARCH_TEXT = "search_text";
            public static final String FRAGMENT_TAG = "fragment_tag";
            public static final String CAMERA_TOP_TEXT = "camera_top_text";
            /**
             * Upper case and unnumbered, so it is a separate key from the three lower case
             * caption_box_section_N keys that follow.
             */
            public static final String CAPTION_BOX_SECTION = "CAPTION_BOX_SECTION";
            public static final String CAPTION_BOX_SECTION_1 = "caption_box_section_1";
            public static final String CAPTION_BOX_SECTION_2 = "caption_box_section_2";
            public static final String CAPTION_BOX_SECTION_3 = "caption_box_section_3";
            public static final String ATTACH_SIZE = "attach_size";
            public static final String PHOTO_FROM_ALBUM_ENABLED = "photo_from_album_enabled";
            /**
             * The value is analytics, without the cta_ prefix that the two CTA_ANALYTICS_EVENT
             * keys carry.
             */
            public static final String CTA_ANALYTICS = "analytics";
            public static final String CTA_ANALYTICS_EVENT = "cta_analytics_event";
            public static final String CTA_ANALYTICS_EVENT_NAME = "cta_analytics_event_name";
            public static final String CHOSEN_BENEFIT_CATEGORY = "chosen_benefit_category";
            public static final String BENEFIT_DESC = "benefit_description";
            public static final String BENEFIT_ID = "benefit_id";
            public static final String ACTION_JUMP_TO = "action_jump_to";
            public static final String CLAIM_ID = "claim_id";
            public static final String VALUE = "value";
            public static final String SELECTED = "selected";
            public static final String SUMMARY_TITLE = "SUMMARY_TITLE";
            public static final String TOOLTIP = "tooltip";

            private Attributes() {
            }

            public static final Attributes INSTANCE = new Attributes();
        }

        /**
         * Keys for the `input_type` attribute
         */
        @StabilityInferred(parameters = 0)
        public static final class InputTypes {
            /**
             * Input type values are upper case and mostly equal the constant's name. The
             * exceptions are IMAGE_SELECT (IMAGESELECT), DATE_TIME (DATE_TIME_INPUT), DATE_DAY
             * (DATE_DAY_INPUT) and MODAL_ATTACH_DOCUMENT (PIC_FILE_MULTIATTACH_ACCORDION).
             */
            public static final String SIMPLE_SELECT = "SIMPLE_SELECT";
            public static final String MODAL_SELECT = "MODAL_SELECT";
            public static final String MODAL_SELECT_MULTIPLE = "MODAL_SELECT_MULTIPLE";
            public static final String FANCY_SELECT = "FANCY_SELECT";
            public static final String MULTI_SELECT = "MULTI_SELECT";
            public static final String THANKYOUPAGE = "THANKYOUPAGE";
            public static final String NUMBER = "NUMBER";
            public static final String DYNAMIC_RECONTACT = "DYNAMIC_RECONTACT";
            public static final String DYNAMIC_FORM = "DYNAMIC_FORM";
            public static final String EMERGENCY_SELECT = "EMERGENCY_SELECT";
            /**
             * TEXTAREA_INPUT and TEXTAREA further down are two distinct values, and neither equals
             * the other.
             */
            public static final String TEXTAREA_INPUT = "TEXTAREA_INPUT";
            public static final String FREETEXT = "FREETEXT";
            public static final String IMAGE_SELECT = "IMAGESELECT";
            public static final String RECONTACT = "RECONTACT";
            public static final String CONTACT = "CONTACT";
            public static final String CALL_ME = "CALL_ME";
            public static final String ATTACH_DOCUMENTS = "ATTACH_DOCUMENTS";
            public static final String DATE_TIME = "DATE_TIME_INPUT";
            public static final String DATE_DAY = "DATE_DAY_INPUT";
            /**
             * ATTACH_DOCUMENTS is a prefix of both ATTACH_DOCUMENTS_NEW and
             * ATTACH_DOCUMENTS_FINAL, so only an exact comparison separates the three.
             */
            public static final String ATTACH_DOCUMENTS_NEW = "ATTACH_DOCUMENTS_NEW";
            public static final String ATTACH_DOCUMENTS_FINAL = "ATTACH_DOCUMENTS_FINAL";
            public static final String LOCATION = "LOCATION";
            public static final String TEXT_LOCATION = "TEXT_LOCATION";
            public static final String MODAL_FORM = "MODAL_FORM";
            /**
             * MODAL_FORM is a prefix of MODAL_FORM_RECAP. Res.Types.MODAL_FORM_RECAP_MESSAGE is a
             * different, lower case type value.
             */
            public static final String MODAL_FORM_RECAP = "MODAL_FORM_RECAP";
            public static final String MODAL_ATTACH_DOCUMENT_FORM_RECAP = "MODAL_ATTACH_DOCUMENT_FORM_RECAP";
            public static final String MONETARY = "MONETARY";
            public static final String CURRENCY = "CURRENCY";
            public static final String IBAN = "IBAN";
            public static final String CAPTION_BOX = "CAPTION_BOX";
            /**
             * Differs from Res.Types.INFO_BOX only in case (INFO_BOX against info_box), so the two
             * constants are not interchangeable.
             */
            public static final String INFO_BOX = "INFO_BOX";
            public static final String TUTORIAL = "TUTORIAL";
            public static final String CONFIRM = "CONFIRM";
            public static final String MODAL_SELECT_SEARCH = "MODAL_SELECT_SEARCH";
            public static final String DOUBLE_CTA = "DOUBLE_CTA";
            public static final String PICMULTISELECT = "PICMULTISELECT";
            public static final String MODAL_ATTACH_DOCUMENT = "PIC_FILE_MULTIATTACH_ACCORDION";
            public static final String TEXTAREA = "TEXTAREA";
            public static final String NOSOLFILE = "NOSOLFILE";

            private InputTypes() {
            }

            public static final InputTypes INSTANCE = new InputTypes();
        }

        /**
         * Keys for using as a value for the `type` attribute
         */
        @StabilityInferred(parameters = 0)
        public static final class Values {
            /**
             * LOSSTYPE_ values are upper case words, with two exceptions: LOSSTYPE_OTHER sends
             * OTHERS with a trailing S, and two further down are digit strings.
             */
            public static final String LOSSTYPE_COLLISIONE = "COLLISIONE";
            public static final String LOSSTYPE_KASKO = "KASKO";
            public static final String LOSSTYPE_RCA = "RCA";
            public static final String LOSSTYPE_ALTRI_ARD = "ALTRI_ARD";
            public static final String LOSSTYPE_OTHER = "OTHERS";
            public static final String OTHERTYPE_DOCUMENTS = "DOCUMENTS";
            /**
             * The value is just CLAIM. OTHERTYPE_CLAIM_HOME_INCIDENT begins with the same text, so
             * compare with equals, not startsWith.
             */
            public static final String OTHERTYPE_CLAIM_AUTO = "CLAIM";
            public static final String OTHERTYPE_CLAIM_HOME_INCIDENT = "CLAIM_HOME_INCIDENT";
            public static final String OTHERTYPE_CONTACT_DOC_INFO = "CONTACT_DOC_INFO";
            public static final String OTHERTYPE_CONTACT_REFUND = "CONTACT_REFUND";
            public static final String OTHERTYPE_CONTACT_CHANGE_POLICY = "CONTACT_CHANGE_POLICY";
            public static final String OTHERTYPE_CONTACT_CUSTOMER_CARE = "CONTACT_CUSTOMER_CARE";
            public static final String OTHERTYPE_ATTACH_CAI = "ATTACH_CAI";
            public static final String OTHERTYPE_CAI_DIGITAL = "CAI_DIGITAL";
            /**
             * Unlike its siblings, this value keeps the OTHERTYPE_ prefix of the constant name in
             * the string itself.
             */
            public static final String OTHERTYPE_CONTACT_HELP_ONSITE = "OTHERTYPE_CONTACT_HELP_ONSITE";
            public static final String OTHERTYPE_CONTACT_LIFE_CLAIM = "CONTACT_LIFE_CLAIM";
            public static final String AUTO_MOTO = "AUTO_MOTO";
            /**
             * These two are digit strings, not numbers, and they compare equal only to the exact
             * text. For example, 048 or 48 with spaces does not match, and an int must be turned
             * into a String before comparing.
             */
            public static final String LOSSTYPE_KASKO_ACCIDENT = "48";
            public static final String LOSSTYPE_KASKO_DAMAGE = "49";
            /**
             * CTA_ values equal their constant names exactly.
             */
            public static final String CTA_CALL = "CTA_CALL";
            public static final String CTA_EMAIL = "CTA_EMAIL";
            public static final String CTA_WEB = "CTA_WEB";

            private Values() {
            }

            public static final Values INSTANCE = new Values();
        }

        private Res() {
        }

        public static final Res INSTANCE = new Res();
    }

    private C() {
    }

    public static final C INSTANCE = new C();
}
