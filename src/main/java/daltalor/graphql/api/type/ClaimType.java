package daltalor.graphql.api.type;

/**
 * La lista delle tipologie di sinistri
 */
public enum ClaimType {
  /**
   * Rimborsi
   */
  RIMBORSO("Rimborso"),
  /**
   * Prenotazione
   */
  PRENOTAZIONE("Prenotazione"),
  /**
   * Diaria
   */
  DIARIA("Diaria"),
  /**
   * Checkup
   */
  CHECKUP("Checkup"),
  NA("NA"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClaimType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Raw values such as "Rimborso" differ from constant names, so valueOf("Rimborso") throws while
   * this maps it. Send rawValue(), not name().
   */
  public static ClaimType safeValueOf(String rawValue) {
    for (ClaimType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
