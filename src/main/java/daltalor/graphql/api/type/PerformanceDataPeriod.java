/*
 * Maps the time-period values received from the GraphQL server to constants, with a fallback for
 * strings it does not know.
 */
package daltalor.graphql.api.type;

/**
 * Период времени для запроса данных
 */
public enum PerformanceDataPeriod {
  FROM_START("FROM_START"),
  ONE_YEAR("ONE_YEAR"),
  SIX_MONTHS("SIX_MONTHS"),
  YEAR_TO_DATE("YEAR_TO_DATE"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PerformanceDataPeriod(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans every constant for a matching raw string; null or an unmatched string, such as a period
   * added on the server later, gives $UNKNOWN instead of throwing.
   */
  public static PerformanceDataPeriod safeValueOf(String rawValue) {
    for (PerformanceDataPeriod enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
    }
    return $UNKNOWN;
  }
}
