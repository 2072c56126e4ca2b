package daltalor.graphql.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import daltalor.graphql.api.type.ButtonActionPositionEnum;
import daltalor.graphql.api.type.ButtonActionStyleEnum;
import daltalor.graphql.api.type.ButtonActionTypeEnum;
import daltalor.graphql.api.type.ComingSoonType;
import daltalor.graphql.api.type.DataSourceType;
import daltalor.graphql.api.type.RenewOptionType;
import daltalor.graphql.api.type.RenewOptionsModeType;
import daltalor.graphql.api.type.StateCodeType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PolicyData implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment PolicyData on Policy {\n"
      + "  __typename\n"
      + "  policyId\n"
      + "  vinNumber\n"
      + "  profiles {\n"
      + "    __typename\n"
      + "    profile {\n"
      + "      __typename\n"
      + "      serviceName\n"
      + "      isEnabled\n"
      + "    }\n"
      + "  }\n"
      + "  savingsAccountResume {\n"
      + "    __typename\n"
      + "    netAmount {\n"
      + "      __typename\n"
      + "      dateTime\n"
      + "    }\n"
      + "  }\n"
      + "  regulatories {\n"
      + "    __typename\n"
      + "    isReg51\n"
      + "    reg51BaseContractId\n"
      + "    reg51AnnualAmount {\n"
      + "      __typename\n"
      + "      value\n"
      + "      currencyCode\n"
      + "    }\n"
      + "  }\n"
      + "  paymentData {\n"
      + "    __typename\n"
      + "    redemptionDate\n"
      + "    isPaymentCompleted\n"
      + "    transactionType\n"
      + "  }\n"
      + "  telematics {\n"
      + "    __typename\n"
      + "    isFeaturesByTripsEnabled\n"
      + "    isDailyAggDrivingScoreEnabled\n"
      + "  }\n"
      + "  stateData {\n"
      + "    __typename\n"
      + "    isSuspendable\n"
      + "    isOnOffSuspendable\n"
      + "    stateCode\n"
      + "    onOffData {\n"
      + "      __typename\n"
      + "      maxDayValue\n"
      + "      consumedDayValue\n"
      + "      remainingDayValue\n"
      + "      lastOffStartDate\n"
      + "      lastOffEndDate\n"
      + "      lastUpdate {\n"
      + "        __typename\n"
      + "        date\n"
      + "        desc\n"
      + "      }\n"
      + "      nextUpdate {\n"
      + "        __typename\n"
      + "        date\n"
      + "        desc\n"
      + "      }\n"
      + "      discountAmount {\n"
      + "        __typename\n"
      + "        value\n"
      + "        currencyCode\n"
      + "      }\n"
      + "    }\n"
      + "    policyActionData {\n"
      + "      __typename\n"
      + "      landingActions {\n"
      + "        __typename\n"
      + "        type\n"
      + "        style\n"
      + "        uri\n"
      + "        position\n"
      + "        analytics {\n"
      + "          __typename\n"
      + "          key\n"
      + "          description\n"
      + "        }\n"
      + "        label\n"
      + "        footerText\n"
      + "        icon\n"
      + "      }\n"
      + "      detailActions {\n"
      + "        __typename\n"
      + "        type\n"
      + "        style\n"
      + "        uri\n"
      + "        position\n"
      + "        analytics {\n"
      + "          __typename\n"
      + "          key\n"
      + "          description\n"
      + "        }\n"
      + "        label\n"
      + "        icon\n"
      + "        footerText\n"
      + "      }\n"
      + "    }\n"
      + "    isPerfectioning\n"
      + "    isWithdrawalEnabled\n"
      + "  }\n"
      + "  commonData {\n"
      + "    __typename\n"
      + "    srtId\n"
      + "    ndg\n"
      + "    publicId\n"
      + "    brand\n"
      + "    productId\n"
      + "    isVideoConsultAllowed\n"
      + "    inadequatePensionProduct\n"
      + "    lsCollettive\n"
      + "    homeInventoryConfig {\n"
      + "      __typename\n"
      + "      isEnabled\n"
      + "      fireMassimale {\n"
      + "        __typename\n"
      + "        value\n"
      + "        currencyCode\n"
      + "      }\n"
      + "      theftMassimale {\n"
      + "        __typename\n"
      + "        value\n"
      + "        currencyCode\n"
      + "      }\n"
      + "    }\n"
      + "    branch\n"
      + "    branchCode\n"
      + "    statusCode\n"
      + "    statusDesc\n"
      + "    statusName\n"
      + "    effectiveDate\n"
      + "    expirationDate\n"
      + "    initialEffectiveDate\n"
      + "    expirationDescription\n"
      + "    productName\n"
      + "    accountManagerId\n"
      + "    endCoverageDate\n"
      + "    dataSource\n"
      + "    customerCategory\n"
      + "    updateTime\n"
      + "    effectiveDate\n"
      + "  }\n"
      + "  insuredVehicle {\n"
      + "    __typename\n"
      + "    make\n"
      + "    model\n"
      + "    registration {\n"
      + "      __typename\n"
      + "      id\n"
      + "      typeName\n"
      + "      typeCode\n"
      + "      startDate\n"
      + "    }\n"
      + "  }\n"
      + "  insuredRealPropertyResume {\n"
      + "    __typename\n"
      + "    unstructuredGeographicalAddress\n"
      + "  }\n"
      + "  coverages {\n"
      + "    __typename\n"
      + "    ...CoverageData\n"
      + "  }\n"
      + "  movements {\n"
      + "    __typename\n"
      + "    ...MovementData\n"
      + "  }\n"
      + "  policyDetail {\n"
      + "    __typename\n"
      + "    ...PolicyDetailData\n"
      + "  }\n"
      + "  performanceData {\n"
      + "    __typename\n"
      + "    policyPerformanceIndices {\n"
      + "      __typename\n"
      + "      levelValue\n"
      + "      levelValueDescription\n"
      + "      cumulativeCashFlow {\n"
      + "        __typename\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "      mdr {\n"
      + "        __typename\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "      mdrnet {\n"
      + "        __typename\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "      mdrgross {\n"
      + "        __typename\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "      valuation {\n"
      + "        __typename\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    investmentBreakdown {\n"
      + "      __typename\n"
      + "      valuation {\n"
      + "        __typename\n"
      + "        levelValue\n"
      + "        levelValueDescription\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    fundsComparison {\n"
      + "      __typename\n"
      + "      levelValue\n"
      + "      levelValueDescription\n"
      + "      valuation {\n"
      + "        __typename\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "      mdr {\n"
      + "        __typename\n"
      + "        calculationStartDate\n"
      + "        seriesPoint {\n"
      + "          __typename\n"
      + "          date\n"
      + "          value\n"
      + "          percentage\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    myMovements {\n"
      + "      __typename\n"
      + "      amount\n"
      + "      issueDate\n"
      + "      transactionTypeId\n"
      + "      transactionTypeDescription\n"
      + "    }\n"
      + "  }\n"
      + "  portfolioData {\n"
      + "    __typename\n"
      + "    ...Portfolio\n"
      + "  }\n"
      + "  renewOptionsMode\n"
      + "  renewOptions {\n"
      + "    __typename\n"
      + "    subTypeLoad\n"
      + "    titleId\n"
      + "    type\n"
      + "    isSpecialPrice\n"
      + "    amount {\n"
      + "      __typename\n"
      + "      value\n"
      + "      currencyCode\n"
      + "    }\n"
      + "    adjustmentAmount {\n"
      + "      __typename\n"
      + "      value\n"
      + "      currencyCode\n"
      + "    }\n"
      + "    previousAmount {\n"
      + "      __typename\n"
      + "      value\n"
      + "      currencyCode\n"
      + "    }\n"
      + "    effectiveDate\n"
      + "    expirationDate\n"
      + "    agencyName\n"
      + "    agencyEmail\n"
      + "    fractionationCode\n"
      + "    attemptedPaymentDate\n"
      + "    retryPayment\n"
      + "    description\n"
      + "    feeStartDate\n"
      + "    feeEndDate\n"
      + "    kilometers\n"
      + "  }\n"
      + "  pendingPayments {\n"
      + "    __typename\n"
      + "    titleId\n"
      + "    comingSoon\n"
      + "    comingSoonType\n"
      + "    type\n"
      + "  }\n"
      + "  beneficiariesThirds {\n"
      + "    __typename\n"
      + "    beneficiaries {\n"
      + "      __typename\n"
      + "      type\n"
      + "      beneficiaryName\n"
      + "      name\n"
      + "      surname\n"
      + "      beneficiaryContractId\n"
      + "      address\n"
      + "      email\n"
      + "      phone\n"
      + "      show\n"
      + "      typeDesc\n"
      + "      typeDescWithPercentage\n"
      + "    }\n"
      + "    thirds {\n"
      + "      __typename\n"
      + "      type\n"
      + "      beneficiaryName\n"
      + "      name\n"
      + "      surname\n"
      + "      beneficiaryContractId\n"
      + "      address\n"
      + "      email\n"
      + "      phone\n"
      + "      benefitPercentage\n"
      + "    }\n"
      + "  }\n"
      + "  isGroupInsuranceMother\n"
      + "  isBond\n"
      + "  assetsData {\n"
      + "    __typename\n"
      + "    assetDetail\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("policyId", "policyId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("vinNumber", "vinNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("profiles", "profiles", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("savingsAccountResume", "savingsAccountResume", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("regulatories", "regulatories", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("paymentData", "paymentData", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("telematics", "telematics", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("stateData", "stateData", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("commonData", "commonData", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("insuredVehicle", "insuredVehicle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("insuredRealPropertyResume", "insuredRealPropertyResume", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("coverages", "coverages", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("movements", "movements", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("policyDetail", "policyDetail", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("performanceData", "performanceData", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("portfolioData", "portfolioData", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("renewOptionsMode", "renewOptionsMode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("renewOptions", "renewOptions", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("pendingPayments", "pendingPayments", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("beneficiariesThirds", "beneficiariesThirds", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isGroupInsuranceMother", "isGroupInsuranceMother", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isBond", "isBond", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("assetsData", "assetsData", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final @NotNull String __typename;

  final @Nullable String policyId;

  final @Nullable String vinNumber;

  final @Nullable List<Profile> profiles;

  final @Nullable SavingsAccountResume savingsAccountResume;

  final @Nullable Regulatories regulatories;

  final @Nullable PaymentData paymentData;

  final @Nullable Telematics telematics;

  final @Nullable StateData stateData;

  final @Nullable CommonData commonData;

  final @Nullable InsuredVehicle insuredVehicle;

  final @Nullable InsuredRealPropertyResume insuredRealPropertyResume;

  final @Nullable List<Coverage> coverages;

  final @Nullable List<Movement> movements;

  final @Nullable PolicyDetail policyDetail;

  final @Nullable PerformanceData performanceData;

  final @Nullable PortfolioData portfolioData;

  final @Nullable RenewOptionsModeType renewOptionsMode;

  final @Nullable List<RenewOption> renewOptions;

  final @Nullable List<PendingPayment> pendingPayments;

  final @Nullable BeneficiariesThirds beneficiariesThirds;

  final @Nullable Boolean isGroupInsuranceMother;

  final @Nullable Boolean isBond;

  final @Nullable List<AssetsDatum> assetsData;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public PolicyData(@NotNull String __typename,
      @Nullable String policyId,
      @Nullable String vinNumber,
      @Nullable List<Profile> profiles,
      @Nullable SavingsAccountResume savingsAccountResume,
      @Nullable Regulatories regulatories,
      @Nullable PaymentData paymentData,
      @Nullable Telematics telematics,
      @Nullable StateData stateData,
      @Nullable CommonData commonData,
      @Nullable InsuredVehicle insuredVehicle,
      @Nullable InsuredRealPropertyResume insuredRealPropertyResume,
      @Nullable List<Coverage> coverages,
      @Nullable List<Movement> movements,
      @Nullable PolicyDetail policyDetail,
      @Nullable PerformanceData performanceData,
      @Nullable PortfolioData portfolioData,
      @Nullable RenewOptionsModeType renewOptionsMode,
      @Nullable List<RenewOption> renewOptions,
      @Nullable List<PendingPayment> pendingPayments,
      @Nullable BeneficiariesThirds beneficiariesThirds,
      @Nullable Boolean isGroupInsuranceMother,
      @Nullable Boolean isBond,
      @Nullable List<AssetsDatum> assetsData) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.policyId = policyId;
    this.vinNumber = vinNumber;
    this.profiles = profiles;
    this.savingsAccountResume = savingsAccountResume;
    this.regulatories = regulatories;
    this.paymentData = paymentData;
    this.telematics = telematics;
    this.stateData = stateData;
    this.commonData = commonData;
    this.insuredVehicle = insuredVehicle;
    this.insuredRealPropertyResume = insuredRealPropertyResume;
    this.coverages = coverages;
    this.movements = movements;
    this.policyDetail = policyDetail;
    this.performanceData = performanceData;
    this.portfolioData = portfolioData;
    this.renewOptionsMode = renewOptionsMode;
    this.renewOptions = renewOptions;
    this.pendingPayments = pendingPayments;
    this.beneficiariesThirds = beneficiariesThirds;
    this.isGroupInsuranceMother = isGroupInsuranceMother;
    this.isBond = isBond;
    this.assetsData = assetsData;
  }

  public @NotNull String get__typename() {
    return this.__typename;
  }

  public @Nullable String getPolicyId() {
    return this.policyId;
  }

  public @Nullable String getVinNumber() {
    return this.vinNumber;
  }

  public @Nullable List<Profile> getProfiles() {
    return this.profiles;
  }

  public @Nullable SavingsAccountResume getSavingsAccountResume() {
    return this.savingsAccountResume;
  }

  public @Nullable Regulatories getRegulatories() {
    return this.regulatories;
  }

  public @Nullable PaymentData getPaymentData() {
    return this.paymentData;
  }

  public @Nullable Telematics getTelematics() {
    return this.telematics;
  }

  public @Nullable StateData getStateData() {
    return this.stateData;
  }

  public @Nullable CommonData getCommonData() {
    return this.commonData;
  }

  public @Nullable InsuredVehicle getInsuredVehicle() {
    return this.insuredVehicle;
  }

  public @Nullable InsuredRealPropertyResume getInsuredRealPropertyResume() {
    return this.insuredRealPropertyResume;
  }

  public @Nullable List<Coverage> getCoverages() {
    return this.coverages;
  }

  public @Nullable List<Movement> getMovements() {
    return this.movements;
  }

  public @Nullable PolicyDetail getPolicyDetail() {
    return this.policyDetail;
  }

  public @Nullable PerformanceData getPerformanceData() {
    return this.performanceData;
  }

  public @Nullable PortfolioData getPortfolioData() {
    return this.portfolioData;
  }

  public @Nullable RenewOptionsModeType getRenewOptionsMode() {
    return this.renewOptionsMode;
  }

  public @Nullable List<RenewOption> getRenewOptions() {
    return this.renewOptions;
  }

  public @Nullable List<PendingPayment> getPendingPayments() {
    return this.pendingPayments;
  }

  public @Nullable BeneficiariesThirds getBeneficiariesThirds() {
    return this.beneficiariesThirds;
  }

  public @Nullable Boolean getIsGroupInsuranceMother() {
    return this.isGroupInsuranceMother;
  }

  public @Nullable Boolean getIsBond() {
    return this.isBond;
  }

  public @Nullable List<AssetsDatum> getAssetsData() {
    return this.assetsData;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], policyId);
        writer.writeString($responseFields[2], vinNumber);
        writer.writeList($responseFields[3], profiles, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Profile $item : (List<Profile>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[4], savingsAccountResume != null ? savingsAccountResume.marshaller() : null);
        writer.writeObject($responseFields[5], regulatories != null ? regulatories.marshaller() : null);
        writer.writeObject($responseFields[6], paymentData != null ? paymentData.marshaller() : null);
        writer.writeObject($responseFields[7], telematics != null ? telematics.marshaller() : null);
        writer.writeObject($responseFields[8], stateData != null ? stateData.marshaller() : null);
        writer.writeObject($responseFields[9], commonData != null ? commonData.marshaller() : null);
        writer.writeObject($responseFields[10], insuredVehicle != null ? insuredVehicle.marshaller() : null);
        writer.writeObject($responseFields[11], insuredRealPropertyResume != null ? insuredRealPropertyResume.marshaller() : null);
        writer.writeList($responseFields[12], coverages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Coverage $item : (List<Coverage>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[13], movements, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Movement $item : (List<Movement>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[14], policyDetail != null ? policyDetail.marshaller() : null);
        writer.writeObject($responseFields[15], performanceData != null ? performanceData.marshaller() : null);
        writer.writeObject($responseFields[16], portfolioData != null ? portfolioData.marshaller() : null);
        writer.writeString($responseFields[17], renewOptionsMode != null ? renewOptionsMode.rawValue() : null);
        writer.writeList($responseFields[18], renewOptions, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (RenewOption $item : (List<RenewOption>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[19], pendingPayments, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (PendingPayment $item : (List<PendingPayment>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[20], beneficiariesThirds != null ? beneficiariesThirds.marshaller() : null);
        writer.writeBoolean($responseFields[21], isGroupInsuranceMother);
        writer.writeBoolean($responseFields[22], isBond);
        writer.writeList($responseFields[23], assetsData, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (AssetsDatum $item : (List<AssetsDatum>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "PolicyData{"
      + "__typename=" + __typename + ", "
      + "policyId=" + policyId + ", "
      + "vinNumber=" + vinNumber + ", "
      + "profiles=" + profiles + ", "
      + "savingsAccountResume=" + savingsAccountResume + ", "
      + "regulatories=" + regulatories + ", "
      + "paymentData=" + paymentData + ", "
      + "telematics=" + telematics + ", "
      + "stateData=" + stateData + ", "
      + "commonData=" + commonData + ", "
      + "insuredVehicle=" + insuredVehicle + ", "
      + "insuredRealPropertyResume=" + insuredRealPropertyResume + ", "
      + "coverages=" + coverages + ", "
      + "movements=" + movements + ", "
      + "policyDetail=" + policyDetail + ", "
      + "performanceData=" + performanceData + ", "
      + "portfolioData=" + portfolioData + ", "
      + "renewOptionsMode=" + renewOptionsMode + ", "
      + "renewOptions=" + renewOptions + ", "
      + "pendingPayments=" + pendingPayments + ", "
      + "beneficiariesThirds=" + beneficiariesThirds + ", "
      + "isGroupInsuranceMother=" + isGroupInsuranceMother + ", "
      + "isBond=" + isBond + ", "
      + "assetsData=" + assetsData
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolicyData) {
      PolicyData that = (PolicyData) o;
      return this.__typename.equals(that.__typename)
       && ((this.policyId == null) ? (that.policyId == null) : this.policyId.equals(that.policyId))
       && ((this.vinNumber == null) ? (that.vinNumber == null) : this.vinNumber.equals(that.vinNumber))
       && ((this.profiles == null) ? (that.profiles == null) : this.profiles.equals(that.profiles))
       && ((this.savingsAccountResume == null) ? (that.savingsAccountResume == null) : this.savingsAccountResume.equals(that.savingsAccountResume))
       && ((this.regulatories == null) ? (that.regulatories == null) : this.regulatories.equals(that.regulatories))
       && ((this.paymentData == null) ? (that.paymentData == null) : this.paymentData.equals(that.paymentData))
       && ((this.telematics == null) ? (that.telematics == null) : this.telematics.equals(that.telematics))
       && ((this.stateData == null) ? (that.stateData == null) : this.stateData.equals(that.stateData))
       && ((this.commonData == null) ? (that.commonData == null) : this.commonData.equals(that.commonData))
       && ((this.insuredVehicle == null) ? (that.insuredVehicle == null) : this.insuredVehicle.equals(that.insuredVehicle))
       && ((this.insuredRealPropertyResume == null) ? (that.insuredRealPropertyResume == null) : this.insuredRealPropertyResume.equals(that.insuredRealPropertyResume))
       && ((this.coverages == null) ? (that.coverages == null) : this.coverages.equals(that.coverages))
       && ((this.movements == null) ? (that.movements == null) : this.movements.equals(that.movements))
       && ((this.policyDetail == null) ? (that.policyDetail == null) : this.policyDetail.equals(that.policyDetail))
       && ((this.performanceData == null) ? (that.performanceData == null) : this.performanceData.equals(that.performanceData))
       && ((this.portfolioData == null) ? (that.portfolioData == null) : this.portfolioData.equals(that.portfolioData))
       && ((this.renewOptionsMode == null) ? (that.renewOptionsMode == null) : this.renewOptionsMode.equals(that.renewOptionsMode))
       && ((this.renewOptions == null) ? (that.renewOptions == null) : this.renewOptions.equals(that.renewOptions))
       && ((this.pendingPayments == null) ? (that.pendingPayments == null) : this.pendingPayments.equals(that.pendingPayments))
       && ((this.beneficiariesThirds == null) ? (that.beneficiariesThirds == null) : this.beneficiariesThirds.equals(that.beneficiariesThirds))
       && ((this.isGroupInsuranceMother == null) ? (that.isGroupInsuranceMother == null) : this.isGroupInsuranceMother.equals(that.isGroupInsuranceMother))
       && ((this.isBond == null) ? (that.isBond == null) : this.isBond.equals(that.isBond))
       && ((this.assetsData == null) ? (that.assetsData == null) : this.assetsData.equals(that.assetsData));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (policyId == null) ? 0 : policyId.hashCode();
      h *= 1000003;
      h ^= (vinNumber == null) ? 0 : vinNumber.hashCode();
      h *= 1000003;
      h ^= (profiles == null) ? 0 : profiles.hashCode();
      h *= 1000003;
      h ^= (savingsAccountResume == null) ? 0 : savingsAccountResume.hashCode();
      h *= 1000003;
      h ^= (regulatories == null) ? 0 : regulatories.hashCode();
      h *= 1000003;
      h ^= (paymentData == null) ? 0 : paymentData.hashCode();
      h *= 1000003;
      h ^= (telematics == null) ? 0 : telematics.hashCode();
      h *= 1000003;
      h ^= (stateData == null) ? 0 : stateData.hashCode();
      h *= 1000003;
      h ^= (commonData == null) ? 0 : commonData.hashCode();
      h *= 1000003;
      h ^= (insuredVehicle == null) ? 0 : insuredVehicle.hashCode();
      h *= 1000003;
      h ^= (insuredRealPropertyResume == null) ? 0 : insuredRealPropertyResume.hashCode();
      h *= 1000003;
      h ^= (coverages == null) ? 0 : coverages.hashCode();
      h *= 1000003;
      h ^= (movements == null) ? 0 : movements.hashCode();
      h *= 1000003;
      h ^= (policyDetail == null) ? 0 : policyDetail.hashCode();
      h *= 1000003;
      h ^= (performanceData == null) ? 0 : performanceData.hashCode();
      h *= 1000003;
      h ^= (portfolioData == null) ? 0 : portfolioData.hashCode();
      h *= 1000003;
      h ^= (renewOptionsMode == null) ? 0 : renewOptionsMode.hashCode();
      h *= 1000003;
      h ^= (renewOptions == null) ? 0 : renewOptions.hashCode();
      h *= 1000003;
      h ^= (pendingPayments == null) ? 0 : pendingPayments.hashCode();
      h *= 1000003;
      h ^= (beneficiariesThirds == null) ? 0 : beneficiariesThirds.hashCode();
      h *= 1000003;
      h ^= (isGroupInsuranceMother == null) ? 0 : isGroupInsuranceMother.hashCode();
      h *= 1000003;
      h ^= (isBond == null) ? 0 : isBond.hashCode();
      h *= 1000003;
      h ^= (assetsData == null) ? 0 : assetsData.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<PolicyData> {
    final Profile.Mapper profileFieldMapper = new Profile.Mapper();

    final SavingsAccountResume.Mapper savingsAccountResumeFieldMapper = new SavingsAccountResume.Mapper();

    final Regulatories.Mapper regulatoriesFieldMapper = new Regulatories.Mapper();

    final PaymentData.Mapper paymentDataFieldMapper = new PaymentData.Mapper();

    final Telematics.Mapper telematicsFieldMapper = new Telematics.Mapper();

    final StateData.Mapper stateDataFieldMapper = new StateData.Mapper();

    final CommonData.Mapper commonDataFieldMapper = new CommonData.Mapper();

    final InsuredVehicle.Mapper insuredVehicleFieldMapper = new InsuredVehicle.Mapper();

    final InsuredRealPropertyResume.Mapper insuredRealPropertyResumeFieldMapper = new InsuredRealPropertyResume.Mapper();

    final Coverage.Mapper coverageFieldMapper = new Coverage.Mapper();

    final Movement.Mapper movementFieldMapper = new Movement.Mapper();

    final PolicyDetail.Mapper policyDetailFieldMapper = new PolicyDetail.Mapper();

    final PerformanceData.Mapper performanceDataFieldMapper = new PerformanceData.Mapper();

    final PortfolioData.Mapper portfolioDataFieldMapper = new PortfolioData.Mapper();

    final RenewOption.Mapper renewOptionFieldMapper = new RenewOption.Mapper();

    final PendingPayment.Mapper pendingPaymentFieldMapper = new PendingPayment.Mapper();

    final BeneficiariesThirds.Mapper beneficiariesThirdsFieldMapper = new BeneficiariesThirds.Mapper();

    final AssetsDatum.Mapper assetsDatumFieldMapper = new AssetsDatum.Mapper();

    @Override
    public PolicyData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String policyId = reader.readString($responseFields[1]);
      final String vinNumber = reader.readString($responseFields[2]);
      final List<Profile> profiles = reader.readList($responseFields[3], new ResponseReader.ListReader<Profile>() {
        @Override
        public Profile read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Profile>() {
            @Override
            public Profile read(ResponseReader reader) {
              return profileFieldMapper.map(reader);
            }
          });
        }
      });
      final SavingsAccountResume savingsAccountResume = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<SavingsAccountResume>() {
        @Override
        public SavingsAccountResume read(ResponseReader reader) {
          return savingsAccountResumeFieldMapper.map(reader);
        }
      });
      final Regulatories regulatories = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Regulatories>() {
        @Override
        public Regulatories read(ResponseReader reader) {
          return regulatoriesFieldMapper.map(reader);
        }
      });
      final PaymentData paymentData = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<PaymentData>() {
        @Override
        public PaymentData read(ResponseReader reader) {
          return paymentDataFieldMapper.map(reader);
        }
      });
      final Telematics telematics = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Telematics>() {
        @Override
        public Telematics read(ResponseReader reader) {
          return telematicsFieldMapper.map(reader);
        }
      });
      final StateData stateData = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<StateData>() {
        @Override
        public StateData read(ResponseReader reader) {
          return stateDataFieldMapper.map(reader);
        }
      });
      final CommonData commonData = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<CommonData>() {
        @Override
        public CommonData read(ResponseReader reader) {
          return commonDataFieldMapper.map(reader);
        }
      });
      final InsuredVehicle insuredVehicle = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<InsuredVehicle>() {
        @Override
        public InsuredVehicle read(ResponseReader reader) {
          return insuredVehicleFieldMapper.map(reader);
        }
      });
      final InsuredRealPropertyResume insuredRealPropertyResume = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<InsuredRealPropertyResume>() {
        @Override
        public InsuredRealPropertyResume read(ResponseReader reader) {
          return insuredRealPropertyResumeFieldMapper.map(reader);
        }
      });
      final List<Coverage> coverages = reader.readList($responseFields[12], new ResponseReader.ListReader<Coverage>() {
        @Override
        public Coverage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Coverage>() {
            @Override
            public Coverage read(ResponseReader reader) {
              return coverageFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Movement> movements = reader.readList($responseFields[13], new ResponseReader.ListReader<Movement>() {
        @Override
        public Movement read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Movement>() {
            @Override
            public Movement read(ResponseReader reader) {
              return movementFieldMapper.map(reader);
            }
          });
        }
      });
      final PolicyDetail policyDetail = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<PolicyDetail>() {
        @Override
        public PolicyDetail read(ResponseReader reader) {
          return policyDetailFieldMapper.map(reader);
        }
      });
      final PerformanceData performanceData = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<PerformanceData>() {
        @Override
        public PerformanceData read(ResponseReader reader) {
          return performanceDataFieldMapper.map(reader);
        }
      });
      final PortfolioData portfolioData = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<PortfolioData>() {
        @Override
        public PortfolioData read(ResponseReader reader) {
          return portfolioDataFieldMapper.map(reader);
        }
      });
      final String renewOptionsModeStr = reader.readString($responseFields[17]);
      final RenewOptionsModeType renewOptionsMode;
      if (renewOptionsModeStr != null) {
        renewOptionsMode = RenewOptionsModeType.safeValueOf(renewOptionsModeStr);
      } else {
        renewOptionsMode = null;
      }
      final List<RenewOption> renewOptions = reader.readList($responseFields[18], new ResponseReader.ListReader<RenewOption>() {
        @Override
        public RenewOption read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<RenewOption>() {
            @Override
            public RenewOption read(ResponseReader reader) {
              return renewOptionFieldMapper.map(reader);
            }
          });
        }
      });
      final List<PendingPayment> pendingPayments = reader.readList($responseFields[19], new ResponseReader.ListReader<PendingPayment>() {
        @Override
        public PendingPayment read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<PendingPayment>() {
            @Override
            public PendingPayment read(ResponseReader reader) {
              return pendingPaymentFieldMapper.map(reader);
            }
          });
        }
      });
      final BeneficiariesThirds beneficiariesThirds = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<BeneficiariesThirds>() {
        @Override
        public BeneficiariesThirds read(ResponseReader reader) {
          return beneficiariesThirdsFieldMapper.map(reader);
        }
      });
      final Boolean isGroupInsuranceMother = reader.readBoolean($responseFields[21]);
      final Boolean isBond = reader.readBoolean($responseFields[22]);
      final List<AssetsDatum> assetsData = reader.readList($responseFields[23], new ResponseReader.ListReader<AssetsDatum>() {
        @Override
        public AssetsDatum read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<AssetsDatum>() {
            @Override
            public AssetsDatum read(ResponseReader reader) {
              return assetsDatumFieldMapper.map(reader);
            }
          });
        }
      });

      return new PolicyData(__typename, policyId, vinNumber, profiles, savingsAccountResume, regulatories, paymentData, telematics, stateData, commonData, insuredVehicle, insuredRealPropertyResume, coverages, movements, policyDetail, performanceData, portfolioData, renewOptionsMode, renewOptions, pendingPayments, beneficiariesThirds, isGroupInsuranceMother, isBond, assetsData);
    }
  }

  public static class Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Profile1 profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Profile(@NotNull String __typename, @Nullable Profile1 profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profile = profile;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Profile1 getProfile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
        + "__typename=" + __typename + ", "
        + "profile=" + profile
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        return this.__typename.equals(that.__typename)
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      final Profile1.Mapper profile1FieldMapper = new Profile1.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Profile1 profile = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Profile1>() {
          @Override
          public Profile1 read(ResponseReader reader) {
            return profile1FieldMapper.map(reader);
          }
        });

        return new Profile(__typename, profile);
      }
    }
  }

  public static class Profile1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serviceName", "serviceName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isEnabled", "isEnabled", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String serviceName;

    final @Nullable Boolean isEnabled;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Profile1(@NotNull String __typename, @Nullable String serviceName, @Nullable Boolean isEnabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.serviceName = serviceName;
      this.isEnabled = isEnabled;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getServiceName() {
      return this.serviceName;
    }

    public @Nullable Boolean getIsEnabled() {
      return this.isEnabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], serviceName);
          writer.writeBoolean($responseFields[2], isEnabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile1{"
        + "__typename=" + __typename + ", "
        + "serviceName=" + serviceName + ", "
        + "isEnabled=" + isEnabled
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile1) {
        Profile1 that = (Profile1) o;
        return this.__typename.equals(that.__typename)
         && ((this.serviceName == null) ? (that.serviceName == null) : this.serviceName.equals(that.serviceName))
         && ((this.isEnabled == null) ? (that.isEnabled == null) : this.isEnabled.equals(that.isEnabled));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (serviceName == null) ? 0 : serviceName.hashCode();
        h *= 1000003;
        h ^= (isEnabled == null) ? 0 : isEnabled.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Profile1> {
      @Override
      public Profile1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String serviceName = reader.readString($responseFields[1]);
        final Boolean isEnabled = reader.readBoolean($responseFields[2]);

        return new Profile1(__typename, serviceName, isEnabled);
      }
    }
  }

  public static class SavingsAccountResume {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("netAmount", "netAmount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable NetAmount netAmount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SavingsAccountResume(@NotNull String __typename, @Nullable NetAmount netAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.netAmount = netAmount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable NetAmount getNetAmount() {
      return this.netAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], netAmount != null ? netAmount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SavingsAccountResume{"
        + "__typename=" + __typename + ", "
        + "netAmount=" + netAmount
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SavingsAccountResume) {
        SavingsAccountResume that = (SavingsAccountResume) o;
        return this.__typename.equals(that.__typename)
         && ((this.netAmount == null) ? (that.netAmount == null) : this.netAmount.equals(that.netAmount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (netAmount == null) ? 0 : netAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SavingsAccountResume> {
      final NetAmount.Mapper netAmountFieldMapper = new NetAmount.Mapper();

      @Override
      public SavingsAccountResume map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final NetAmount netAmount = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<NetAmount>() {
          @Override
          public NetAmount read(ResponseReader reader) {
            return netAmountFieldMapper.map(reader);
          }
        });

        return new SavingsAccountResume(__typename, netAmount);
      }
    }
  }

  public static class NetAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateTime", "dateTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String dateTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NetAmount(@NotNull String __typename, @Nullable String dateTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dateTime = dateTime;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDateTime() {
      return this.dateTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], dateTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NetAmount{"
        + "__typename=" + __typename + ", "
        + "dateTime=" + dateTime
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NetAmount) {
        NetAmount that = (NetAmount) o;
        return this.__typename.equals(that.__typename)
         && ((this.dateTime == null) ? (that.dateTime == null) : this.dateTime.equals(that.dateTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dateTime == null) ? 0 : dateTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NetAmount> {
      @Override
      public NetAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String dateTime = reader.readString($responseFields[1]);

        return new NetAmount(__typename, dateTime);
      }
    }
  }

  public static class Regulatories {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isReg51", "isReg51", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reg51BaseContractId", "reg51BaseContractId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("reg51AnnualAmount", "reg51AnnualAmount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean isReg51;

    final @Nullable String reg51BaseContractId;

    final @Nullable Reg51AnnualAmount reg51AnnualAmount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Regulatories(@NotNull String __typename,
        @Nullable Boolean isReg51,
        @Nullable String reg51BaseContractId,
        @Nullable Reg51AnnualAmount reg51AnnualAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isReg51 = isReg51;
      this.reg51BaseContractId = reg51BaseContractId;
      this.reg51AnnualAmount = reg51AnnualAmount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Boolean getIsReg51() {
      return this.isReg51;
    }

    public @Nullable String getReg51BaseContractId() {
      return this.reg51BaseContractId;
    }

    public @Nullable Reg51AnnualAmount getReg51AnnualAmount() {
      return this.reg51AnnualAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isReg51);
          writer.writeString($responseFields[2], reg51BaseContractId);
          writer.writeObject($responseFields[3], reg51AnnualAmount != null ? reg51AnnualAmount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Regulatories{"
        + "__typename=" + __typename + ", "
        + "isReg51=" + isReg51 + ", "
        + "reg51BaseContractId=" + reg51BaseContractId + ", "
        + "reg51AnnualAmount=" + reg51AnnualAmount
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Regulatories) {
        Regulatories that = (Regulatories) o;
        return this.__typename.equals(that.__typename)
         && ((this.isReg51 == null) ? (that.isReg51 == null) : this.isReg51.equals(that.isReg51))
         && ((this.reg51BaseContractId == null) ? (that.reg51BaseContractId == null) : this.reg51BaseContractId.equals(that.reg51BaseContractId))
         && ((this.reg51AnnualAmount == null) ? (that.reg51AnnualAmount == null) : this.reg51AnnualAmount.equals(that.reg51AnnualAmount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isReg51 == null) ? 0 : isReg51.hashCode();
        h *= 1000003;
        h ^= (reg51BaseContractId == null) ? 0 : reg51BaseContractId.hashCode();
        h *= 1000003;
        h ^= (reg51AnnualAmount == null) ? 0 : reg51AnnualAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Regulatories> {
      final Reg51AnnualAmount.Mapper reg51AnnualAmountFieldMapper = new Reg51AnnualAmount.Mapper();

      @Override
      public Regulatories map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isReg51 = reader.readBoolean($responseFields[1]);
        final String reg51BaseContractId = reader.readString($responseFields[2]);
        final Reg51AnnualAmount reg51AnnualAmount = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Reg51AnnualAmount>() {
          @Override
          public Reg51AnnualAmount read(ResponseReader reader) {
            return reg51AnnualAmountFieldMapper.map(reader);
          }
        });

        return new Regulatories(__typename, isReg51, reg51BaseContractId, reg51AnnualAmount);
      }
    }
  }

  public static class Reg51AnnualAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Reg51AnnualAmount(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Reg51AnnualAmount{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reg51AnnualAmount) {
        Reg51AnnualAmount that = (Reg51AnnualAmount) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Reg51AnnualAmount> {
      @Override
      public Reg51AnnualAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);

        return new Reg51AnnualAmount(__typename, value, currencyCode);
      }
    }
  }

  public static class PaymentData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redemptionDate", "redemptionDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPaymentCompleted", "isPaymentCompleted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transactionType", "transactionType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String redemptionDate;

    final @Nullable Boolean isPaymentCompleted;

    final @Nullable String transactionType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PaymentData(@NotNull String __typename,
        @Nullable String redemptionDate,
        @Nullable Boolean isPaymentCompleted,
        @Nullable String transactionType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.redemptionDate = redemptionDate;
      this.isPaymentCompleted = isPaymentCompleted;
      this.transactionType = transactionType;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getRedemptionDate() {
      return this.redemptionDate;
    }

    public @Nullable Boolean getIsPaymentCompleted() {
      return this.isPaymentCompleted;
    }

    public @Nullable String getTransactionType() {
      return this.transactionType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], redemptionDate);
          writer.writeBoolean($responseFields[2], isPaymentCompleted);
          writer.writeString($responseFields[3], transactionType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PaymentData{"
        + "__typename=" + __typename + ", "
        + "redemptionDate=" + redemptionDate + ", "
        + "isPaymentCompleted=" + isPaymentCompleted + ", "
        + "transactionType=" + transactionType
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PaymentData) {
        PaymentData that = (PaymentData) o;
        return this.__typename.equals(that.__typename)
         && ((this.redemptionDate == null) ? (that.redemptionDate == null) : this.redemptionDate.equals(that.redemptionDate))
         && ((this.isPaymentCompleted == null) ? (that.isPaymentCompleted == null) : this.isPaymentCompleted.equals(that.isPaymentCompleted))
         && ((this.transactionType == null) ? (that.transactionType == null) : this.transactionType.equals(that.transactionType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (redemptionDate == null) ? 0 : redemptionDate.hashCode();
        h *= 1000003;
        h ^= (isPaymentCompleted == null) ? 0 : isPaymentCompleted.hashCode();
        h *= 1000003;
        h ^= (transactionType == null) ? 0 : transactionType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PaymentData> {
      @Override
      public PaymentData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String redemptionDate = reader.readString($responseFields[1]);
        final Boolean isPaymentCompleted = reader.readBoolean($responseFields[2]);
        final String transactionType = reader.readString($responseFields[3]);

        return new PaymentData(__typename, redemptionDate, isPaymentCompleted, transactionType);
      }
    }
  }

  public static class Telematics {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFeaturesByTripsEnabled", "isFeaturesByTripsEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDailyAggDrivingScoreEnabled", "isDailyAggDrivingScoreEnabled", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean isFeaturesByTripsEnabled;

    final @Nullable Boolean isDailyAggDrivingScoreEnabled;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Telematics(@NotNull String __typename,
        @Nullable Boolean isFeaturesByTripsEnabled,
        @Nullable Boolean isDailyAggDrivingScoreEnabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isFeaturesByTripsEnabled = isFeaturesByTripsEnabled;
      this.isDailyAggDrivingScoreEnabled = isDailyAggDrivingScoreEnabled;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Boolean getIsFeaturesByTripsEnabled() {
      return this.isFeaturesByTripsEnabled;
    }

    public @Nullable Boolean getIsDailyAggDrivingScoreEnabled() {
      return this.isDailyAggDrivingScoreEnabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isFeaturesByTripsEnabled);
          writer.writeBoolean($responseFields[2], isDailyAggDrivingScoreEnabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Telematics{"
        + "__typename=" + __typename + ", "
        + "isFeaturesByTripsEnabled=" + isFeaturesByTripsEnabled + ", "
        + "isDailyAggDrivingScoreEnabled=" + isDailyAggDrivingScoreEnabled
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Telematics) {
        Telematics that = (Telematics) o;
        return this.__typename.equals(that.__typename)
         && ((this.isFeaturesByTripsEnabled == null) ? (that.isFeaturesByTripsEnabled == null) : this.isFeaturesByTripsEnabled.equals(that.isFeaturesByTripsEnabled))
         && ((this.isDailyAggDrivingScoreEnabled == null) ? (that.isDailyAggDrivingScoreEnabled == null) : this.isDailyAggDrivingScoreEnabled.equals(that.isDailyAggDrivingScoreEnabled));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isFeaturesByTripsEnabled == null) ? 0 : isFeaturesByTripsEnabled.hashCode();
        h *= 1000003;
        h ^= (isDailyAggDrivingScoreEnabled == null) ? 0 : isDailyAggDrivingScoreEnabled.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Telematics> {
      @Override
      public Telematics map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isFeaturesByTripsEnabled = reader.readBoolean($responseFields[1]);
        final Boolean isDailyAggDrivingScoreEnabled = reader.readBoolean($responseFields[2]);

        return new Telematics(__typename, isFeaturesByTripsEnabled, isDailyAggDrivingScoreEnabled);
      }
    }
  }

  public static class StateData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuspendable", "isSuspendable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOnOffSuspendable", "isOnOffSuspendable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateCode", "stateCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("onOffData", "onOffData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("policyActionData", "policyActionData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPerfectioning", "isPerfectioning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isWithdrawalEnabled", "isWithdrawalEnabled", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean isSuspendable;

    final @Nullable Boolean isOnOffSuspendable;

    final @Nullable StateCodeType stateCode;

    final @Nullable OnOffData onOffData;

    final @Nullable PolicyActionData policyActionData;

    final @Nullable Boolean isPerfectioning;

    final @Nullable Boolean isWithdrawalEnabled;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StateData(@NotNull String __typename,
        @Nullable Boolean isSuspendable,
        @Nullable Boolean isOnOffSuspendable,
        @Nullable StateCodeType stateCode,
        @Nullable OnOffData onOffData,
        @Nullable PolicyActionData policyActionData,
        @Nullable Boolean isPerfectioning,
        @Nullable Boolean isWithdrawalEnabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isSuspendable = isSuspendable;
      this.isOnOffSuspendable = isOnOffSuspendable;
      this.stateCode = stateCode;
      this.onOffData = onOffData;
      this.policyActionData = policyActionData;
      this.isPerfectioning = isPerfectioning;
      this.isWithdrawalEnabled = isWithdrawalEnabled;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Boolean getIsSuspendable() {
      return this.isSuspendable;
    }

    public @Nullable Boolean getIsOnOffSuspendable() {
      return this.isOnOffSuspendable;
    }

    public @Nullable StateCodeType getStateCode() {
      return this.stateCode;
    }

    public @Nullable OnOffData getOnOffData() {
      return this.onOffData;
    }

    public @Nullable PolicyActionData getPolicyActionData() {
      return this.policyActionData;
    }

    public @Nullable Boolean getIsPerfectioning() {
      return this.isPerfectioning;
    }

    public @Nullable Boolean getIsWithdrawalEnabled() {
      return this.isWithdrawalEnabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isSuspendable);
          writer.writeBoolean($responseFields[2], isOnOffSuspendable);
          writer.writeString($responseFields[3], stateCode != null ? stateCode.rawValue() : null);
          writer.writeObject($responseFields[4], onOffData != null ? onOffData.marshaller() : null);
          writer.writeObject($responseFields[5], policyActionData != null ? policyActionData.marshaller() : null);
          writer.writeBoolean($responseFields[6], isPerfectioning);
          writer.writeBoolean($responseFields[7], isWithdrawalEnabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StateData{"
        + "__typename=" + __typename + ", "
        + "isSuspendable=" + isSuspendable + ", "
        + "isOnOffSuspendable=" + isOnOffSuspendable + ", "
        + "stateCode=" + stateCode + ", "
        + "onOffData=" + onOffData + ", "
        + "policyActionData=" + policyActionData + ", "
        + "isPerfectioning=" + isPerfectioning + ", "
        + "isWithdrawalEnabled=" + isWithdrawalEnabled
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StateData) {
        StateData that = (StateData) o;
        return this.__typename.equals(that.__typename)
         && ((this.isSuspendable == null) ? (that.isSuspendable == null) : this.isSuspendable.equals(that.isSuspendable))
         && ((this.isOnOffSuspendable == null) ? (that.isOnOffSuspendable == null) : this.isOnOffSuspendable.equals(that.isOnOffSuspendable))
         && ((this.stateCode == null) ? (that.stateCode == null) : this.stateCode.equals(that.stateCode))
         && ((this.onOffData == null) ? (that.onOffData == null) : this.onOffData.equals(that.onOffData))
         && ((this.policyActionData == null) ? (that.policyActionData == null) : this.policyActionData.equals(that.policyActionData))
         && ((this.isPerfectioning == null) ? (that.isPerfectioning == null) : this.isPerfectioning.equals(that.isPerfectioning))
         && ((this.isWithdrawalEnabled == null) ? (that.isWithdrawalEnabled == null) : this.isWithdrawalEnabled.equals(that.isWithdrawalEnabled));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isSuspendable == null) ? 0 : isSuspendable.hashCode();
        h *= 1000003;
        h ^= (isOnOffSuspendable == null) ? 0 : isOnOffSuspendable.hashCode();
        h *= 1000003;
        h ^= (stateCode == null) ? 0 : stateCode.hashCode();
        h *= 1000003;
        h ^= (onOffData == null) ? 0 : onOffData.hashCode();
        h *= 1000003;
        h ^= (policyActionData == null) ? 0 : policyActionData.hashCode();
        h *= 1000003;
        h ^= (isPerfectioning == null) ? 0 : isPerfectioning.hashCode();
        h *= 1000003;
        h ^= (isWithdrawalEnabled == null) ? 0 : isWithdrawalEnabled.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<StateData> {
      final OnOffData.Mapper onOffDataFieldMapper = new OnOffData.Mapper();

      final PolicyActionData.Mapper policyActionDataFieldMapper = new PolicyActionData.Mapper();

      @Override
      public StateData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isSuspendable = reader.readBoolean($responseFields[1]);
        final Boolean isOnOffSuspendable = reader.readBoolean($responseFields[2]);
        final String stateCodeStr = reader.readString($responseFields[3]);
        final StateCodeType stateCode;
        if (stateCodeStr != null) {
          stateCode = StateCodeType.safeValueOf(stateCodeStr);
        } else {
          stateCode = null;
        }
        final OnOffData onOffData = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<OnOffData>() {
          @Override
          public OnOffData read(ResponseReader reader) {
            return onOffDataFieldMapper.map(reader);
          }
        });
        final PolicyActionData policyActionData = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<PolicyActionData>() {
          @Override
          public PolicyActionData read(ResponseReader reader) {
            return policyActionDataFieldMapper.map(reader);
          }
        });
        final Boolean isPerfectioning = reader.readBoolean($responseFields[6]);
        final Boolean isWithdrawalEnabled = reader.readBoolean($responseFields[7]);

        return new StateData(__typename, isSuspendable, isOnOffSuspendable, stateCode, onOffData, policyActionData, isPerfectioning, isWithdrawalEnabled);
      }
    }
  }

  public static class OnOffData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxDayValue", "maxDayValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("consumedDayValue", "consumedDayValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remainingDayValue", "remainingDayValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastOffStartDate", "lastOffStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastOffEndDate", "lastOffEndDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("lastUpdate", "lastUpdate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nextUpdate", "nextUpdate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("discountAmount", "discountAmount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer maxDayValue;

    final @Nullable Integer consumedDayValue;

    final @Nullable Integer remainingDayValue;

    final @Nullable String lastOffStartDate;

    final @Nullable String lastOffEndDate;

    final @Nullable LastUpdate lastUpdate;

    final @Nullable NextUpdate nextUpdate;

    final @Nullable DiscountAmount discountAmount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OnOffData(@NotNull String __typename,
        @Nullable Integer maxDayValue,
        @Nullable Integer consumedDayValue,
        @Nullable Integer remainingDayValue,
        @Nullable String lastOffStartDate,
        @Nullable String lastOffEndDate,
        @Nullable LastUpdate lastUpdate,
        @Nullable NextUpdate nextUpdate,
        @Nullable DiscountAmount discountAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.maxDayValue = maxDayValue;
      this.consumedDayValue = consumedDayValue;
      this.remainingDayValue = remainingDayValue;
      this.lastOffStartDate = lastOffStartDate;
      this.lastOffEndDate = lastOffEndDate;
      this.lastUpdate = lastUpdate;
      this.nextUpdate = nextUpdate;
      this.discountAmount = discountAmount;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Integer getMaxDayValue() {
      return this.maxDayValue;
    }

    public @Nullable Integer getConsumedDayValue() {
      return this.consumedDayValue;
    }

    public @Nullable Integer getRemainingDayValue() {
      return this.remainingDayValue;
    }

    public @Nullable String getLastOffStartDate() {
      return this.lastOffStartDate;
    }

    public @Nullable String getLastOffEndDate() {
      return this.lastOffEndDate;
    }

    public @Nullable LastUpdate getLastUpdate() {
      return this.lastUpdate;
    }

    public @Nullable NextUpdate getNextUpdate() {
      return this.nextUpdate;
    }

    public @Nullable DiscountAmount getDiscountAmount() {
      return this.discountAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], maxDayValue);
          writer.writeInt($responseFields[2], consumedDayValue);
          writer.writeInt($responseFields[3], remainingDayValue);
          writer.writeString($responseFields[4], lastOffStartDate);
          writer.writeString($responseFields[5], lastOffEndDate);
          writer.writeObject($responseFields[6], lastUpdate != null ? lastUpdate.marshaller() : null);
          writer.writeObject($responseFields[7], nextUpdate != null ? nextUpdate.marshaller() : null);
          writer.writeObject($responseFields[8], discountAmount != null ? discountAmount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnOffData{"
        + "__typename=" + __typename + ", "
        + "maxDayValue=" + maxDayValue + ", "
        + "consumedDayValue=" + consumedDayValue + ", "
        + "remainingDayValue=" + remainingDayValue + ", "
        + "lastOffStartDate=" + lastOffStartDate + ", "
        + "lastOffEndDate=" + lastOffEndDate + ", "
        + "lastUpdate=" + lastUpdate + ", "
        + "nextUpdate=" + nextUpdate + ", "
        + "discountAmount=" + discountAmount
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnOffData) {
        OnOffData that = (OnOffData) o;
        return this.__typename.equals(that.__typename)
         && ((this.maxDayValue == null) ? (that.maxDayValue == null) : this.maxDayValue.equals(that.maxDayValue))
         && ((this.consumedDayValue == null) ? (that.consumedDayValue == null) : this.consumedDayValue.equals(that.consumedDayValue))
         && ((this.remainingDayValue == null) ? (that.remainingDayValue == null) : this.remainingDayValue.equals(that.remainingDayValue))
         && ((this.lastOffStartDate == null) ? (that.lastOffStartDate == null) : this.lastOffStartDate.equals(that.lastOffStartDate))
         && ((this.lastOffEndDate == null) ? (that.lastOffEndDate == null) : this.lastOffEndDate.equals(that.lastOffEndDate))
         && ((this.lastUpdate == null) ? (that.lastUpdate == null) : this.lastUpdate.equals(that.lastUpdate))
         && ((this.nextUpdate == null) ? (that.nextUpdate == null) : this.nextUpdate.equals(that.nextUpdate))
         && ((this.discountAmount == null) ? (that.discountAmount == null) : this.discountAmount.equals(that.discountAmount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (maxDayValue == null) ? 0 : maxDayValue.hashCode();
        h *= 1000003;
        h ^= (consumedDayValue == null) ? 0 : consumedDayValue.hashCode();
        h *= 1000003;
        h ^= (remainingDayValue == null) ? 0 : remainingDayValue.hashCode();
        h *= 1000003;
        h ^= (lastOffStartDate == null) ? 0 : lastOffStartDate.hashCode();
        h *= 1000003;
        h ^= (lastOffEndDate == null) ? 0 : lastOffEndDate.hashCode();
        h *= 1000003;
        h ^= (lastUpdate == null) ? 0 : lastUpdate.hashCode();
        h *= 1000003;
        h ^= (nextUpdate == null) ? 0 : nextUpdate.hashCode();
        h *= 1000003;
        h ^= (discountAmount == null) ? 0 : discountAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OnOffData> {
      final LastUpdate.Mapper lastUpdateFieldMapper = new LastUpdate.Mapper();

      final NextUpdate.Mapper nextUpdateFieldMapper = new NextUpdate.Mapper();

      final DiscountAmount.Mapper discountAmountFieldMapper = new DiscountAmount.Mapper();

      @Override
      public OnOffData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer maxDayValue = reader.readInt($responseFields[1]);
        final Integer consumedDayValue = reader.readInt($responseFields[2]);
        final Integer remainingDayValue = reader.readInt($responseFields[3]);
        final String lastOffStartDate = reader.readString($responseFields[4]);
        final String lastOffEndDate = reader.readString($responseFields[5]);
        final LastUpdate lastUpdate = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<LastUpdate>() {
          @Override
          public LastUpdate read(ResponseReader reader) {
            return lastUpdateFieldMapper.map(reader);
          }
        });
        final NextUpdate nextUpdate = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<NextUpdate>() {
          @Override
          public NextUpdate read(ResponseReader reader) {
            return nextUpdateFieldMapper.map(reader);
          }
        });
        final DiscountAmount discountAmount = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<DiscountAmount>() {
          @Override
          public DiscountAmount read(ResponseReader reader) {
            return discountAmountFieldMapper.map(reader);
          }
        });

        return new OnOffData(__typename, maxDayValue, consumedDayValue, remainingDayValue, lastOffStartDate, lastOffEndDate, lastUpdate, nextUpdate, discountAmount);
      }
    }
  }

  public static class LastUpdate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable String desc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LastUpdate(@NotNull String __typename, @Nullable String date, @Nullable String desc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.desc = desc;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable String getDesc() {
      return this.desc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeString($responseFields[2], desc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LastUpdate{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "desc=" + desc
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LastUpdate) {
        LastUpdate that = (LastUpdate) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LastUpdate> {
      @Override
      public LastUpdate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final String desc = reader.readString($responseFields[2]);

        return new LastUpdate(__typename, date, desc);
      }
    }
  }

  public static class NextUpdate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable String desc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NextUpdate(@NotNull String __typename, @Nullable String date, @Nullable String desc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.desc = desc;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable String getDesc() {
      return this.desc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeString($responseFields[2], desc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NextUpdate{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "desc=" + desc
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NextUpdate) {
        NextUpdate that = (NextUpdate) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NextUpdate> {
      @Override
      public NextUpdate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final String desc = reader.readString($responseFields[2]);

        return new NextUpdate(__typename, date, desc);
      }
    }
  }

  public static class DiscountAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DiscountAmount(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DiscountAmount{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DiscountAmount) {
        DiscountAmount that = (DiscountAmount) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DiscountAmount> {
      @Override
      public DiscountAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);

        return new DiscountAmount(__typename, value, currencyCode);
      }
    }
  }

  public static class PolicyActionData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("landingActions", "landingActions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("detailActions", "detailActions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<LandingAction> landingActions;

    final @Nullable List<DetailAction> detailActions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PolicyActionData(@NotNull String __typename,
        @Nullable List<LandingAction> landingActions,
        @Nullable List<DetailAction> detailActions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.landingActions = landingActions;
      this.detailActions = detailActions;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<LandingAction> getLandingActions() {
      return this.landingActions;
    }

    public @Nullable List<DetailAction> getDetailActions() {
      return this.detailActions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], landingActions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (LandingAction $item : (List<LandingAction>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], detailActions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (DetailAction $item : (List<DetailAction>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PolicyActionData{"
        + "__typename=" + __typename + ", "
        + "landingActions=" + landingActions + ", "
        + "detailActions=" + detailActions
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PolicyActionData) {
        PolicyActionData that = (PolicyActionData) o;
        return this.__typename.equals(that.__typename)
         && ((this.landingActions == null) ? (that.landingActions == null) : this.landingActions.equals(that.landingActions))
         && ((this.detailActions == null) ? (that.detailActions == null) : this.detailActions.equals(that.detailActions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (landingActions == null) ? 0 : landingActions.hashCode();
        h *= 1000003;
        h ^= (detailActions == null) ? 0 : detailActions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PolicyActionData> {
      final LandingAction.Mapper landingActionFieldMapper = new LandingAction.Mapper();

      final DetailAction.Mapper detailActionFieldMapper = new DetailAction.Mapper();

      @Override
      public PolicyActionData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<LandingAction> landingActions = reader.readList($responseFields[1], new ResponseReader.ListReader<LandingAction>() {
          @Override
          public LandingAction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LandingAction>() {
              @Override
              public LandingAction read(ResponseReader reader) {
                return landingActionFieldMapper.map(reader);
              }
            });
          }
        });
        final List<DetailAction> detailActions = reader.readList($responseFields[2], new ResponseReader.ListReader<DetailAction>() {
          @Override
          public DetailAction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DetailAction>() {
              @Override
              public DetailAction read(ResponseReader reader) {
                return detailActionFieldMapper.map(reader);
              }
            });
          }
        });

        return new PolicyActionData(__typename, landingActions, detailActions);
      }
    }
  }

  public static class LandingAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("style", "style", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("position", "position", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("footerText", "footerText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable ButtonActionTypeEnum type;

    final @Nullable ButtonActionStyleEnum style;

    final @Nullable String uri;

    final @Nullable ButtonActionPositionEnum position;

    final @Nullable Analytics analytics;

    final @Nullable String label;

    final @Nullable String footerText;

    final @Nullable String icon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LandingAction(@NotNull String __typename,
        @Nullable ButtonActionTypeEnum type,
        @Nullable ButtonActionStyleEnum style,
        @Nullable String uri,
        @Nullable ButtonActionPositionEnum position,
        @Nullable Analytics analytics,
        @Nullable String label,
        @Nullable String footerText,
        @Nullable String icon) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.style = style;
      this.uri = uri;
      this.position = position;
      this.analytics = analytics;
      this.label = label;
      this.footerText = footerText;
      this.icon = icon;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable ButtonActionTypeEnum getType() {
      return this.type;
    }

    public @Nullable ButtonActionStyleEnum getStyle() {
      return this.style;
    }

    public @Nullable String getUri() {
      return this.uri;
    }

    public @Nullable ButtonActionPositionEnum getPosition() {
      return this.position;
    }

    public @Nullable Analytics getAnalytics() {
      return this.analytics;
    }

    public @Nullable String getLabel() {
      return this.label;
    }

    public @Nullable String getFooterText() {
      return this.footerText;
    }

    public @Nullable String getIcon() {
      return this.icon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[2], style != null ? style.rawValue() : null);
          writer.writeString($responseFields[3], uri);
          writer.writeString($responseFields[4], position != null ? position.rawValue() : null);
          writer.writeObject($responseFields[5], analytics != null ? analytics.marshaller() : null);
          writer.writeString($responseFields[6], label);
          writer.writeString($responseFields[7], footerText);
          writer.writeString($responseFields[8], icon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LandingAction{"
        + "__typename=" + __typename + ", "
        + "type=" + type + ", "
        + "style=" + style + ", "
        + "uri=" + uri + ", "
        + "position=" + position + ", "
        + "analytics=" + analytics + ", "
        + "label=" + label + ", "
        + "footerText=" + footerText + ", "
        + "icon=" + icon
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LandingAction) {
        LandingAction that = (LandingAction) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.style == null) ? (that.style == null) : this.style.equals(that.style))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.position == null) ? (that.position == null) : this.position.equals(that.position))
         && ((this.analytics == null) ? (that.analytics == null) : this.analytics.equals(that.analytics))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.footerText == null) ? (that.footerText == null) : this.footerText.equals(that.footerText))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (style == null) ? 0 : style.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : position.hashCode();
        h *= 1000003;
        h ^= (analytics == null) ? 0 : analytics.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (footerText == null) ? 0 : footerText.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LandingAction> {
      final Analytics.Mapper analyticsFieldMapper = new Analytics.Mapper();

      @Override
      public LandingAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        final ButtonActionTypeEnum type;
        if (typeStr != null) {
          type = ButtonActionTypeEnum.safeValueOf(typeStr);
        } else {
          type = null;
        }
        final String styleStr = reader.readString($responseFields[2]);
        final ButtonActionStyleEnum style;
        if (styleStr != null) {
          style = ButtonActionStyleEnum.safeValueOf(styleStr);
        } else {
          style = null;
        }
        final String uri = reader.readString($responseFields[3]);
        final String positionStr = reader.readString($responseFields[4]);
        final ButtonActionPositionEnum position;
        if (positionStr != null) {
          position = ButtonActionPositionEnum.safeValueOf(positionStr);
        } else {
          position = null;
        }
        final Analytics analytics = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Analytics>() {
          @Override
          public Analytics read(ResponseReader reader) {
            return analyticsFieldMapper.map(reader);
          }
        });
        final String label = reader.readString($responseFields[6]);
        final String footerText = reader.readString($responseFields[7]);
        final String icon = reader.readString($responseFields[8]);

        return new LandingAction(__typename, type, style, uri, position, analytics, label, footerText, icon);
      }
    }
  }

  public static class Analytics {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String key;

    final @Nullable String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Analytics(@NotNull String __typename, @Nullable String key, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = key;
      this.description = description;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getKey() {
      return this.key;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], key);
          writer.writeString($responseFields[2], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Analytics{"
        + "__typename=" + __typename + ", "
        + "key=" + key + ", "
        + "description=" + description
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Analytics) {
        Analytics that = (Analytics) o;
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Analytics> {
      @Override
      public Analytics map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String key = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);

        return new Analytics(__typename, key, description);
      }
    }
  }

  public static class DetailAction {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("style", "style", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("position", "position", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("analytics", "analytics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("footerText", "footerText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable ButtonActionTypeEnum type;

    final @Nullable ButtonActionStyleEnum style;

    final @Nullable String uri;

    final @Nullable ButtonActionPositionEnum position;

    final @Nullable Analytics1 analytics;

    final @Nullable String label;

    final @Nullable String icon;

    final @Nullable String footerText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DetailAction(@NotNull String __typename,
        @Nullable ButtonActionTypeEnum type,
        @Nullable ButtonActionStyleEnum style,
        @Nullable String uri,
        @Nullable ButtonActionPositionEnum position,
        @Nullable Analytics1 analytics,
        @Nullable String label,
        @Nullable String icon,
        @Nullable String footerText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.style = style;
      this.uri = uri;
      this.position = position;
      this.analytics = analytics;
      this.label = label;
      this.icon = icon;
      this.footerText = footerText;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable ButtonActionTypeEnum getType() {
      return this.type;
    }

    public @Nullable ButtonActionStyleEnum getStyle() {
      return this.style;
    }

    public @Nullable String getUri() {
      return this.uri;
    }

    public @Nullable ButtonActionPositionEnum getPosition() {
      return this.position;
    }

    public @Nullable Analytics1 getAnalytics() {
      return this.analytics;
    }

    public @Nullable String getLabel() {
      return this.label;
    }

    public @Nullable String getIcon() {
      return this.icon;
    }

    public @Nullable String getFooterText() {
      return this.footerText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[2], style != null ? style.rawValue() : null);
          writer.writeString($responseFields[3], uri);
          writer.writeString($responseFields[4], position != null ? position.rawValue() : null);
          writer.writeObject($responseFields[5], analytics != null ? analytics.marshaller() : null);
          writer.writeString($responseFields[6], label);
          writer.writeString($responseFields[7], icon);
          writer.writeString($responseFields[8], footerText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DetailAction{"
        + "__typename=" + __typename + ", "
        + "type=" + type + ", "
        + "style=" + style + ", "
        + "uri=" + uri + ", "
        + "position=" + position + ", "
        + "analytics=" + analytics + ", "
        + "label=" + label + ", "
        + "icon=" + icon + ", "
        + "footerText=" + footerText
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DetailAction) {
        DetailAction that = (DetailAction) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.style == null) ? (that.style == null) : this.style.equals(that.style))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.position == null) ? (that.position == null) : this.position.equals(that.position))
         && ((this.analytics == null) ? (that.analytics == null) : this.analytics.equals(that.analytics))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.footerText == null) ? (that.footerText == null) : this.footerText.equals(that.footerText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (style == null) ? 0 : style.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : position.hashCode();
        h *= 1000003;
        h ^= (analytics == null) ? 0 : analytics.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (footerText == null) ? 0 : footerText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DetailAction> {
      final Analytics1.Mapper analytics1FieldMapper = new Analytics1.Mapper();

      @Override
      public DetailAction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        final ButtonActionTypeEnum type;
        if (typeStr != null) {
          type = ButtonActionTypeEnum.safeValueOf(typeStr);
        } else {
          type = null;
        }
        final String styleStr = reader.readString($responseFields[2]);
        final ButtonActionStyleEnum style;
        if (styleStr != null) {
          style = ButtonActionStyleEnum.safeValueOf(styleStr);
        } else {
          style = null;
        }
        final String uri = reader.readString($responseFields[3]);
        final String positionStr = reader.readString($responseFields[4]);
        final ButtonActionPositionEnum position;
        if (positionStr != null) {
          position = ButtonActionPositionEnum.safeValueOf(positionStr);
        } else {
          position = null;
        }
        final Analytics1 analytics = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Analytics1>() {
          @Override
          public Analytics1 read(ResponseReader reader) {
            return analytics1FieldMapper.map(reader);
          }
        });
        final String label = reader.readString($responseFields[6]);
        final String icon = reader.readString($responseFields[7]);
        final String footerText = reader.readString($responseFields[8]);

        return new DetailAction(__typename, type, style, uri, position, analytics, label, icon, footerText);
      }
    }
  }

  public static class Analytics1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String key;

    final @Nullable String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Analytics1(@NotNull String __typename, @Nullable String key, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = key;
      this.description = description;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getKey() {
      return this.key;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], key);
          writer.writeString($responseFields[2], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Analytics1{"
        + "__typename=" + __typename + ", "
        + "key=" + key + ", "
        + "description=" + description
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Analytics1) {
        Analytics1 that = (Analytics1) o;
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Analytics1> {
      @Override
      public Analytics1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String key = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);

        return new Analytics1(__typename, key, description);
      }
    }
  }

  public static class CommonData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("srtId", "srtId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ndg", "ndg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publicId", "publicId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("brand", "brand", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productId", "productId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isVideoConsultAllowed", "isVideoConsultAllowed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("inadequatePensionProduct", "inadequatePensionProduct", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("lsCollettive", "lsCollettive", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("homeInventoryConfig", "homeInventoryConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("branch", "branch", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("branchCode", "branchCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusCode", "statusCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusDesc", "statusDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusName", "statusName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("expirationDate", "expirationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("initialEffectiveDate", "initialEffectiveDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("expirationDescription", "expirationDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountManagerId", "accountManagerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCoverageDate", "endCoverageDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dataSource", "dataSource", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCategory", "customerCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updateTime", "updateTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String srtId;

    final @Nullable String ndg;

    final @Nullable String publicId;

    final @Nullable String brand;

    final @Nullable String productId;

    final @Nullable Boolean isVideoConsultAllowed;

    final @Nullable Boolean inadequatePensionProduct;

    final @Nullable Boolean lsCollettive;

    final @Nullable HomeInventoryConfig homeInventoryConfig;

    final @Nullable String branch;

    final @Nullable String branchCode;

    final @Nullable String statusCode;

    final @Nullable String statusDesc;

    final @Nullable String statusName;

    final @Nullable String effectiveDate;

    final @Nullable String expirationDate;

    final @Nullable String initialEffectiveDate;

    final @Nullable String expirationDescription;

    final @Nullable String productName;

    final @Nullable String accountManagerId;

    final @Nullable String endCoverageDate;

    final @Nullable DataSourceType dataSource;

    final @Nullable String customerCategory;

    final @Nullable String updateTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CommonData(@NotNull String __typename,
        @Nullable String srtId,
        @Nullable String ndg,
        @Nullable String publicId,
        @Nullable String brand,
        @Nullable String productId,
        @Nullable Boolean isVideoConsultAllowed,
        @Nullable Boolean inadequatePensionProduct,
        @Nullable Boolean lsCollettive,
        @Nullable HomeInventoryConfig homeInventoryConfig,
        @Nullable String branch,
        @Nullable String branchCode,
        @Nullable String statusCode,
        @Nullable String statusDesc,
        @Nullable String statusName,
        @Nullable String effectiveDate,
        @Nullable String expirationDate,
        @Nullable String initialEffectiveDate,
        @Nullable String expirationDescription,
        @Nullable String productName,
        @Nullable String accountManagerId,
        @Nullable String endCoverageDate,
        @Nullable DataSourceType dataSource,
        @Nullable String customerCategory,
        @Nullable String updateTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.srtId = srtId;
      this.ndg = ndg;
      this.publicId = publicId;
      this.brand = brand;
      this.productId = productId;
      this.isVideoConsultAllowed = isVideoConsultAllowed;
      this.inadequatePensionProduct = inadequatePensionProduct;
      this.lsCollettive = lsCollettive;
      this.homeInventoryConfig = homeInventoryConfig;
      this.branch = branch;
      this.branchCode = branchCode;
      this.statusCode = statusCode;
      this.statusDesc = statusDesc;
      this.statusName = statusName;
      this.effectiveDate = effectiveDate;
      this.expirationDate = expirationDate;
      this.initialEffectiveDate = initialEffectiveDate;
      this.expirationDescription = expirationDescription;
      this.productName = productName;
      this.accountManagerId = accountManagerId;
      this.endCoverageDate = endCoverageDate;
      this.dataSource = dataSource;
      this.customerCategory = customerCategory;
      this.updateTime = updateTime;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getSrtId() {
      return this.srtId;
    }

    public @Nullable String getNdg() {
      return this.ndg;
    }

    public @Nullable String getPublicId() {
      return this.publicId;
    }

    public @Nullable String getBrand() {
      return this.brand;
    }

    public @Nullable String getProductId() {
      return this.productId;
    }

    public @Nullable Boolean getIsVideoConsultAllowed() {
      return this.isVideoConsultAllowed;
    }

    public @Nullable Boolean getInadequatePensionProduct() {
      return this.inadequatePensionProduct;
    }

    public @Nullable Boolean getLsCollettive() {
      return this.lsCollettive;
    }

    public @Nullable HomeInventoryConfig getHomeInventoryConfig() {
      return this.homeInventoryConfig;
    }

    public @Nullable String getBranch() {
      return this.branch;
    }

    public @Nullable String getBranchCode() {
      return this.branchCode;
    }

    public @Nullable String getStatusCode() {
      return this.statusCode;
    }

    public @Nullable String getStatusDesc() {
      return this.statusDesc;
    }

    public @Nullable String getStatusName() {
      return this.statusName;
    }

    public @Nullable String getEffectiveDate() {
      return this.effectiveDate;
    }

    public @Nullable String getExpirationDate() {
      return this.expirationDate;
    }

    public @Nullable String getInitialEffectiveDate() {
      return this.initialEffectiveDate;
    }

    public @Nullable String getExpirationDescription() {
      return this.expirationDescription;
    }

    public @Nullable String getProductName() {
      return this.productName;
    }

    public @Nullable String getAccountManagerId() {
      return this.accountManagerId;
    }

    public @Nullable String getEndCoverageDate() {
      return this.endCoverageDate;
    }

    public @Nullable DataSourceType getDataSource() {
      return this.dataSource;
    }

    public @Nullable String getCustomerCategory() {
      return this.customerCategory;
    }

    public @Nullable String getUpdateTime() {
      return this.updateTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], srtId);
          writer.writeString($responseFields[2], ndg);
          writer.writeString($responseFields[3], publicId);
          writer.writeString($responseFields[4], brand);
          writer.writeString($responseFields[5], productId);
          writer.writeBoolean($responseFields[6], isVideoConsultAllowed);
          writer.writeBoolean($responseFields[7], inadequatePensionProduct);
          writer.writeBoolean($responseFields[8], lsCollettive);
          writer.writeObject($responseFields[9], homeInventoryConfig != null ? homeInventoryConfig.marshaller() : null);
          writer.writeString($responseFields[10], branch);
          writer.writeString($responseFields[11], branchCode);
          writer.writeString($responseFields[12], statusCode);
          writer.writeString($responseFields[13], statusDesc);
          writer.writeString($responseFields[14], statusName);
          writer.writeString($responseFields[15], effectiveDate);
          writer.writeString($responseFields[16], expirationDate);
          writer.writeString($responseFields[17], initialEffectiveDate);
          writer.writeString($responseFields[18], expirationDescription);
          writer.writeString($responseFields[19], productName);
          writer.writeString($responseFields[20], accountManagerId);
          writer.writeString($responseFields[21], endCoverageDate);
          writer.writeString($responseFields[22], dataSource != null ? dataSource.rawValue() : null);
          writer.writeString($responseFields[23], customerCategory);
          writer.writeString($responseFields[24], updateTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommonData{"
        + "__typename=" + __typename + ", "
        + "srtId=" + srtId + ", "
        + "ndg=" + ndg + ", "
        + "publicId=" + publicId + ", "
        + "brand=" + brand + ", "
        + "productId=" + productId + ", "
        + "isVideoConsultAllowed=" + isVideoConsultAllowed + ", "
        + "inadequatePensionProduct=" + inadequatePensionProduct + ", "
        + "lsCollettive=" + lsCollettive + ", "
        + "homeInventoryConfig=" + homeInventoryConfig + ", "
        + "branch=" + branch + ", "
        + "branchCode=" + branchCode + ", "
        + "statusCode=" + statusCode + ", "
        + "statusDesc=" + statusDesc + ", "
        + "statusName=" + statusName + ", "
        + "effectiveDate=" + effectiveDate + ", "
        + "expirationDate=" + expirationDate + ", "
        + "initialEffectiveDate=" + initialEffectiveDate + ", "
        + "expirationDescription=" + expirationDescription + ", "
        + "productName=" + productName + ", "
        + "accountManagerId=" + accountManagerId + ", "
        + "endCoverageDate=" + endCoverageDate + ", "
        + "dataSource=" + dataSource + ", "
        + "customerCategory=" + customerCategory + ", "
        + "updateTime=" + updateTime
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommonData) {
        CommonData that = (CommonData) o;
        return this.__typename.equals(that.__typename)
         && ((this.srtId == null) ? (that.srtId == null) : this.srtId.equals(that.srtId))
         && ((this.ndg == null) ? (that.ndg == null) : this.ndg.equals(that.ndg))
         && ((this.publicId == null) ? (that.publicId == null) : this.publicId.equals(that.publicId))
         && ((this.brand == null) ? (that.brand == null) : this.brand.equals(that.brand))
         && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId))
         && ((this.isVideoConsultAllowed == null) ? (that.isVideoConsultAllowed == null) : this.isVideoConsultAllowed.equals(that.isVideoConsultAllowed))
         && ((this.inadequatePensionProduct == null) ? (that.inadequatePensionProduct == null) : this.inadequatePensionProduct.equals(that.inadequatePensionProduct))
         && ((this.lsCollettive == null) ? (that.lsCollettive == null) : this.lsCollettive.equals(that.lsCollettive))
         && ((this.homeInventoryConfig == null) ? (that.homeInventoryConfig == null) : this.homeInventoryConfig.equals(that.homeInventoryConfig))
         && ((this.branch == null) ? (that.branch == null) : this.branch.equals(that.branch))
         && ((this.branchCode == null) ? (that.branchCode == null) : this.branchCode.equals(that.branchCode))
         && ((this.statusCode == null) ? (that.statusCode == null) : this.statusCode.equals(that.statusCode))
         && ((this.statusDesc == null) ? (that.statusDesc == null) : this.statusDesc.equals(that.statusDesc))
         && ((this.statusName == null) ? (that.statusName == null) : this.statusName.equals(that.statusName))
         && ((this.effectiveDate == null) ? (that.effectiveDate == null) : this.effectiveDate.equals(that.effectiveDate))
         && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
         && ((this.initialEffectiveDate == null) ? (that.initialEffectiveDate == null) : this.initialEffectiveDate.equals(that.initialEffectiveDate))
         && ((this.expirationDescription == null) ? (that.expirationDescription == null) : this.expirationDescription.equals(that.expirationDescription))
         && ((this.productName == null) ? (that.productName == null) : this.productName.equals(that.productName))
         && ((this.accountManagerId == null) ? (that.accountManagerId == null) : this.accountManagerId.equals(that.accountManagerId))
         && ((this.endCoverageDate == null) ? (that.endCoverageDate == null) : this.endCoverageDate.equals(that.endCoverageDate))
         && ((this.dataSource == null) ? (that.dataSource == null) : this.dataSource.equals(that.dataSource))
         && ((this.customerCategory == null) ? (that.customerCategory == null) : this.customerCategory.equals(that.customerCategory))
         && ((this.updateTime == null) ? (that.updateTime == null) : this.updateTime.equals(that.updateTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (srtId == null) ? 0 : srtId.hashCode();
        h *= 1000003;
        h ^= (ndg == null) ? 0 : ndg.hashCode();
        h *= 1000003;
        h ^= (publicId == null) ? 0 : publicId.hashCode();
        h *= 1000003;
        h ^= (brand == null) ? 0 : brand.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (isVideoConsultAllowed == null) ? 0 : isVideoConsultAllowed.hashCode();
        h *= 1000003;
        h ^= (inadequatePensionProduct == null) ? 0 : inadequatePensionProduct.hashCode();
        h *= 1000003;
        h ^= (lsCollettive == null) ? 0 : lsCollettive.hashCode();
        h *= 1000003;
        h ^= (homeInventoryConfig == null) ? 0 : homeInventoryConfig.hashCode();
        h *= 1000003;
        h ^= (branch == null) ? 0 : branch.hashCode();
        h *= 1000003;
        h ^= (branchCode == null) ? 0 : branchCode.hashCode();
        h *= 1000003;
        h ^= (statusCode == null) ? 0 : statusCode.hashCode();
        h *= 1000003;
        h ^= (statusDesc == null) ? 0 : statusDesc.hashCode();
        h *= 1000003;
        h ^= (statusName == null) ? 0 : statusName.hashCode();
        h *= 1000003;
        h ^= (effectiveDate == null) ? 0 : effectiveDate.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : expirationDate.hashCode();
        h *= 1000003;
        h ^= (initialEffectiveDate == null) ? 0 : initialEffectiveDate.hashCode();
        h *= 1000003;
        h ^= (expirationDescription == null) ? 0 : expirationDescription.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : productName.hashCode();
        h *= 1000003;
        h ^= (accountManagerId == null) ? 0 : accountManagerId.hashCode();
        h *= 1000003;
        h ^= (endCoverageDate == null) ? 0 : endCoverageDate.hashCode();
        h *= 1000003;
        h ^= (dataSource == null) ? 0 : dataSource.hashCode();
        h *= 1000003;
        h ^= (customerCategory == null) ? 0 : customerCategory.hashCode();
        h *= 1000003;
        h ^= (updateTime == null) ? 0 : updateTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CommonData> {
      final HomeInventoryConfig.Mapper homeInventoryConfigFieldMapper = new HomeInventoryConfig.Mapper();

      @Override
      public CommonData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String srtId = reader.readString($responseFields[1]);
        final String ndg = reader.readString($responseFields[2]);
        final String publicId = reader.readString($responseFields[3]);
        final String brand = reader.readString($responseFields[4]);
        final String productId = reader.readString($responseFields[5]);
        final Boolean isVideoConsultAllowed = reader.readBoolean($responseFields[6]);
        final Boolean inadequatePensionProduct = reader.readBoolean($responseFields[7]);
        final Boolean lsCollettive = reader.readBoolean($responseFields[8]);
        final HomeInventoryConfig homeInventoryConfig = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<HomeInventoryConfig>() {
          @Override
          public HomeInventoryConfig read(ResponseReader reader) {
            return homeInventoryConfigFieldMapper.map(reader);
          }
        });
        final String branch = reader.readString($responseFields[10]);
        final String branchCode = reader.readString($responseFields[11]);
        final String statusCode = reader.readString($responseFields[12]);
        final String statusDesc = reader.readString($responseFields[13]);
        final String statusName = reader.readString($responseFields[14]);
        final String effectiveDate = reader.readString($responseFields[15]);
        final String expirationDate = reader.readString($responseFields[16]);
        final String initialEffectiveDate = reader.readString($responseFields[17]);
        final String expirationDescription = reader.readString($responseFields[18]);
        final String productName = reader.readString($responseFields[19]);
        final String accountManagerId = reader.readString($responseFields[20]);
        final String endCoverageDate = reader.readString($responseFields[21]);
        final String dataSourceStr = reader.readString($responseFields[22]);
        final DataSourceType dataSource;
        if (dataSourceStr != null) {
          dataSource = DataSourceType.safeValueOf(dataSourceStr);
        } else {
          dataSource = null;
        }
        final String customerCategory = reader.readString($responseFields[23]);
        final String updateTime = reader.readString($responseFields[24]);

        return new CommonData(__typename, srtId, ndg, publicId, brand, productId, isVideoConsultAllowed, inadequatePensionProduct, lsCollettive, homeInventoryConfig, branch, branchCode, statusCode, statusDesc, statusName, effectiveDate, expirationDate, initialEffectiveDate, expirationDescription, productName, accountManagerId, endCoverageDate, dataSource, customerCategory, updateTime);
      }
    }
  }

  public static class HomeInventoryConfig {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isEnabled", "isEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("fireMassimale", "fireMassimale", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("theftMassimale", "theftMassimale", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean isEnabled;

    final @Nullable FireMassimale fireMassimale;

    final @Nullable TheftMassimale theftMassimale;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HomeInventoryConfig(@NotNull String __typename,
        @Nullable Boolean isEnabled,
        @Nullable FireMassimale fireMassimale,
        @Nullable TheftMassimale theftMassimale) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isEnabled = isEnabled;
      this.fireMassimale = fireMassimale;
      this.theftMassimale = theftMassimale;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Boolean getIsEnabled() {
      return this.isEnabled;
    }

    public @Nullable FireMassimale getFireMassimale() {
      return this.fireMassimale;
    }

    public @Nullable TheftMassimale getTheftMassimale() {
      return this.theftMassimale;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isEnabled);
          writer.writeObject($responseFields[2], fireMassimale != null ? fireMassimale.marshaller() : null);
          writer.writeObject($responseFields[3], theftMassimale != null ? theftMassimale.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HomeInventoryConfig{"
        + "__typename=" + __typename + ", "
        + "isEnabled=" + isEnabled + ", "
        + "fireMassimale=" + fireMassimale + ", "
        + "theftMassimale=" + theftMassimale
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HomeInventoryConfig) {
        HomeInventoryConfig that = (HomeInventoryConfig) o;
        return this.__typename.equals(that.__typename)
         && ((this.isEnabled == null) ? (that.isEnabled == null) : this.isEnabled.equals(that.isEnabled))
         && ((this.fireMassimale == null) ? (that.fireMassimale == null) : this.fireMassimale.equals(that.fireMassimale))
         && ((this.theftMassimale == null) ? (that.theftMassimale == null) : this.theftMassimale.equals(that.theftMassimale));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isEnabled == null) ? 0 : isEnabled.hashCode();
        h *= 1000003;
        h ^= (fireMassimale == null) ? 0 : fireMassimale.hashCode();
        h *= 1000003;
        h ^= (theftMassimale == null) ? 0 : theftMassimale.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HomeInventoryConfig> {
      final FireMassimale.Mapper fireMassimaleFieldMapper = new FireMassimale.Mapper();

      final TheftMassimale.Mapper theftMassimaleFieldMapper = new TheftMassimale.Mapper();

      @Override
      public HomeInventoryConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isEnabled = reader.readBoolean($responseFields[1]);
        final FireMassimale fireMassimale = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<FireMassimale>() {
          @Override
          public FireMassimale read(ResponseReader reader) {
            return fireMassimaleFieldMapper.map(reader);
          }
        });
        final TheftMassimale theftMassimale = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<TheftMassimale>() {
          @Override
          public TheftMassimale read(ResponseReader reader) {
            return theftMassimaleFieldMapper.map(reader);
          }
        });

        return new HomeInventoryConfig(__typename, isEnabled, fireMassimale, theftMassimale);
      }
    }
  }

  public static class FireMassimale {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FireMassimale(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FireMassimale{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FireMassimale) {
        FireMassimale that = (FireMassimale) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FireMassimale> {
      @Override
      public FireMassimale map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);

        return new FireMassimale(__typename, value, currencyCode);
      }
    }
  }

  public static class TheftMassimale {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TheftMassimale(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TheftMassimale{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TheftMassimale) {
        TheftMassimale that = (TheftMassimale) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TheftMassimale> {
      @Override
      public TheftMassimale map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);

        return new TheftMassimale(__typename, value, currencyCode);
      }
    }
  }

  public static class InsuredVehicle {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("make", "make", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("registration", "registration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String make;

    final @Nullable String model;

    final @Nullable Registration registration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InsuredVehicle(@NotNull String __typename,
        @Nullable String make,
        @Nullable String model,
        @Nullable Registration registration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.make = make;
      this.model = model;
      this.registration = registration;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getMake() {
      return this.make;
    }

    public @Nullable String getModel() {
      return this.model;
    }

    public @Nullable Registration getRegistration() {
      return this.registration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], make);
          writer.writeString($responseFields[2], model);
          writer.writeObject($responseFields[3], registration != null ? registration.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InsuredVehicle{"
        + "__typename=" + __typename + ", "
        + "make=" + make + ", "
        + "model=" + model + ", "
        + "registration=" + registration
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredVehicle) {
        InsuredVehicle that = (InsuredVehicle) o;
        return this.__typename.equals(that.__typename)
         && ((this.make == null) ? (that.make == null) : this.make.equals(that.make))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.registration == null) ? (that.registration == null) : this.registration.equals(that.registration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (make == null) ? 0 : make.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (registration == null) ? 0 : registration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InsuredVehicle> {
      final Registration.Mapper registrationFieldMapper = new Registration.Mapper();

      @Override
      public InsuredVehicle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String make = reader.readString($responseFields[1]);
        final String model = reader.readString($responseFields[2]);
        final Registration registration = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Registration>() {
          @Override
          public Registration read(ResponseReader reader) {
            return registrationFieldMapper.map(reader);
          }
        });

        return new InsuredVehicle(__typename, make, model, registration);
      }
    }
  }

  public static class Registration {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeCode", "typeCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String typeName;

    final @Nullable String typeCode;

    final @Nullable String startDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Registration(@NotNull String __typename,
        @Nullable String id,
        @Nullable String typeName,
        @Nullable String typeCode,
        @Nullable String startDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.typeName = typeName;
      this.typeCode = typeCode;
      this.startDate = startDate;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getId() {
      return this.id;
    }

    public @Nullable String getTypeName() {
      return this.typeName;
    }

    public @Nullable String getTypeCode() {
      return this.typeCode;
    }

    public @Nullable String getStartDate() {
      return this.startDate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], typeName);
          writer.writeString($responseFields[3], typeCode);
          writer.writeString($responseFields[4], startDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Registration{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "typeName=" + typeName + ", "
        + "typeCode=" + typeCode + ", "
        + "startDate=" + startDate
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Registration) {
        Registration that = (Registration) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
         && ((this.typeCode == null) ? (that.typeCode == null) : this.typeCode.equals(that.typeCode))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : typeName.hashCode();
        h *= 1000003;
        h ^= (typeCode == null) ? 0 : typeCode.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Registration> {
      @Override
      public Registration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String typeName = reader.readString($responseFields[2]);
        final String typeCode = reader.readString($responseFields[3]);
        final String startDate = reader.readString($responseFields[4]);

        return new Registration(__typename, id, typeName, typeCode, startDate);
      }
    }
  }

  public static class InsuredRealPropertyResume {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unstructuredGeographicalAddress", "unstructuredGeographicalAddress", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String unstructuredGeographicalAddress;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InsuredRealPropertyResume(@NotNull String __typename, @Nullable String unstructuredGeographicalAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.unstructuredGeographicalAddress = unstructuredGeographicalAddress;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getUnstructuredGeographicalAddress() {
      return this.unstructuredGeographicalAddress;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], unstructuredGeographicalAddress);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InsuredRealPropertyResume{"
        + "__typename=" + __typename + ", "
        + "unstructuredGeographicalAddress=" + unstructuredGeographicalAddress
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InsuredRealPropertyResume) {
        InsuredRealPropertyResume that = (InsuredRealPropertyResume) o;
        return this.__typename.equals(that.__typename)
         && ((this.unstructuredGeographicalAddress == null) ? (that.unstructuredGeographicalAddress == null) : this.unstructuredGeographicalAddress.equals(that.unstructuredGeographicalAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (unstructuredGeographicalAddress == null) ? 0 : unstructuredGeographicalAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InsuredRealPropertyResume> {
      @Override
      public InsuredRealPropertyResume map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String unstructuredGeographicalAddress = reader.readString($responseFields[1]);

        return new InsuredRealPropertyResume(__typename, unstructuredGeographicalAddress);
      }
    }
  }

  public static class Coverage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Coverage(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coverage{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coverage) {
        Coverage that = (Coverage) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Coverage> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Coverage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new Coverage(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull CoverageData coverageData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CoverageData coverageData) {
        this.coverageData = Utils.checkNotNull(coverageData, "coverageData == null");
      }

      public @NotNull CoverageData getCoverageData() {
        return this.coverageData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(coverageData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "coverageData=" + coverageData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.coverageData.equals(that.coverageData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= coverageData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CoverageData.Mapper coverageDataFieldMapper = new CoverageData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CoverageData coverageData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CoverageData>() {
            @Override
            public CoverageData read(ResponseReader reader) {
              return coverageDataFieldMapper.map(reader);
            }
          });

          return new Fragments(coverageData);
        }
      }
    }
  }

  public static class Movement {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Movement(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Movement{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Movement) {
        Movement that = (Movement) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Movement> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Movement map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new Movement(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull MovementData movementData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MovementData movementData) {
        this.movementData = Utils.checkNotNull(movementData, "movementData == null");
      }

      public @NotNull MovementData getMovementData() {
        return this.movementData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(movementData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "movementData=" + movementData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.movementData.equals(that.movementData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= movementData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final MovementData.Mapper movementDataFieldMapper = new MovementData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final MovementData movementData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MovementData>() {
            @Override
            public MovementData read(ResponseReader reader) {
              return movementDataFieldMapper.map(reader);
            }
          });

          return new Fragments(movementData);
        }
      }
    }
  }

  public static class PolicyDetail {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PolicyDetail(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PolicyDetail{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PolicyDetail) {
        PolicyDetail that = (PolicyDetail) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PolicyDetail> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PolicyDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new PolicyDetail(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull PolicyDetailData policyDetailData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PolicyDetailData policyDetailData) {
        this.policyDetailData = Utils.checkNotNull(policyDetailData, "policyDetailData == null");
      }

      public @NotNull PolicyDetailData getPolicyDetailData() {
        return this.policyDetailData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(policyDetailData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "policyDetailData=" + policyDetailData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.policyDetailData.equals(that.policyDetailData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= policyDetailData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PolicyDetailData.Mapper policyDetailDataFieldMapper = new PolicyDetailData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final PolicyDetailData policyDetailData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PolicyDetailData>() {
            @Override
            public PolicyDetailData read(ResponseReader reader) {
              return policyDetailDataFieldMapper.map(reader);
            }
          });

          return new Fragments(policyDetailData);
        }
      }
    }
  }

  public static class PerformanceData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("policyPerformanceIndices", "policyPerformanceIndices", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("investmentBreakdown", "investmentBreakdown", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fundsComparison", "fundsComparison", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("myMovements", "myMovements", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable PolicyPerformanceIndices policyPerformanceIndices;

    final @Nullable List<InvestmentBreakdown> investmentBreakdown;

    final @Nullable List<FundsComparison> fundsComparison;

    final @Nullable List<MyMovement> myMovements;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PerformanceData(@NotNull String __typename,
        @Nullable PolicyPerformanceIndices policyPerformanceIndices,
        @Nullable List<InvestmentBreakdown> investmentBreakdown,
        @Nullable List<FundsComparison> fundsComparison,
        @Nullable List<MyMovement> myMovements) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.policyPerformanceIndices = policyPerformanceIndices;
      this.investmentBreakdown = investmentBreakdown;
      this.fundsComparison = fundsComparison;
      this.myMovements = myMovements;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable PolicyPerformanceIndices getPolicyPerformanceIndices() {
      return this.policyPerformanceIndices;
    }

    public @Nullable List<InvestmentBreakdown> getInvestmentBreakdown() {
      return this.investmentBreakdown;
    }

    public @Nullable List<FundsComparison> getFundsComparison() {
      return this.fundsComparison;
    }

    public @Nullable List<MyMovement> getMyMovements() {
      return this.myMovements;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], policyPerformanceIndices != null ? policyPerformanceIndices.marshaller() : null);
          writer.writeList($responseFields[2], investmentBreakdown, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (InvestmentBreakdown $item : (List<InvestmentBreakdown>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], fundsComparison, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (FundsComparison $item : (List<FundsComparison>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], myMovements, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (MyMovement $item : (List<MyMovement>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PerformanceData{"
        + "__typename=" + __typename + ", "
        + "policyPerformanceIndices=" + policyPerformanceIndices + ", "
        + "investmentBreakdown=" + investmentBreakdown + ", "
        + "fundsComparison=" + fundsComparison + ", "
        + "myMovements=" + myMovements
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PerformanceData) {
        PerformanceData that = (PerformanceData) o;
        return this.__typename.equals(that.__typename)
         && ((this.policyPerformanceIndices == null) ? (that.policyPerformanceIndices == null) : this.policyPerformanceIndices.equals(that.policyPerformanceIndices))
         && ((this.investmentBreakdown == null) ? (that.investmentBreakdown == null) : this.investmentBreakdown.equals(that.investmentBreakdown))
         && ((this.fundsComparison == null) ? (that.fundsComparison == null) : this.fundsComparison.equals(that.fundsComparison))
         && ((this.myMovements == null) ? (that.myMovements == null) : this.myMovements.equals(that.myMovements));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (policyPerformanceIndices == null) ? 0 : policyPerformanceIndices.hashCode();
        h *= 1000003;
        h ^= (investmentBreakdown == null) ? 0 : investmentBreakdown.hashCode();
        h *= 1000003;
        h ^= (fundsComparison == null) ? 0 : fundsComparison.hashCode();
        h *= 1000003;
        h ^= (myMovements == null) ? 0 : myMovements.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PerformanceData> {
      final PolicyPerformanceIndices.Mapper policyPerformanceIndicesFieldMapper = new PolicyPerformanceIndices.Mapper();

      final InvestmentBreakdown.Mapper investmentBreakdownFieldMapper = new InvestmentBreakdown.Mapper();

      final FundsComparison.Mapper fundsComparisonFieldMapper = new FundsComparison.Mapper();

      final MyMovement.Mapper myMovementFieldMapper = new MyMovement.Mapper();

      @Override
      public PerformanceData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PolicyPerformanceIndices policyPerformanceIndices = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PolicyPerformanceIndices>() {
          @Override
          public PolicyPerformanceIndices read(ResponseReader reader) {
            return policyPerformanceIndicesFieldMapper.map(reader);
          }
        });
        final List<InvestmentBreakdown> investmentBreakdown = reader.readList($responseFields[2], new ResponseReader.ListReader<InvestmentBreakdown>() {
          @Override
          public InvestmentBreakdown read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<InvestmentBreakdown>() {
              @Override
              public InvestmentBreakdown read(ResponseReader reader) {
                return investmentBreakdownFieldMapper.map(reader);
              }
            });
          }
        });
        final List<FundsComparison> fundsComparison = reader.readList($responseFields[3], new ResponseReader.ListReader<FundsComparison>() {
          @Override
          public FundsComparison read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FundsComparison>() {
              @Override
              public FundsComparison read(ResponseReader reader) {
                return fundsComparisonFieldMapper.map(reader);
              }
            });
          }
        });
        final List<MyMovement> myMovements = reader.readList($responseFields[4], new ResponseReader.ListReader<MyMovement>() {
          @Override
          public MyMovement read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MyMovement>() {
              @Override
              public MyMovement read(ResponseReader reader) {
                return myMovementFieldMapper.map(reader);
              }
            });
          }
        });

        return new PerformanceData(__typename, policyPerformanceIndices, investmentBreakdown, fundsComparison, myMovements);
      }
    }
  }

  public static class PolicyPerformanceIndices {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cumulativeCashFlow", "cumulativeCashFlow", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdr", "mdr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrnet", "mdrnet", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdrgross", "mdrgross", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String levelValue;

    final @Nullable String levelValueDescription;

    final @Nullable CumulativeCashFlow cumulativeCashFlow;

    final @Nullable Mdr mdr;

    final @Nullable Mdrnet mdrnet;

    final @Nullable Mdrgross mdrgross;

    final @Nullable Valuation valuation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PolicyPerformanceIndices(@NotNull String __typename,
        @Nullable String levelValue,
        @Nullable String levelValueDescription,
        @Nullable CumulativeCashFlow cumulativeCashFlow,
        @Nullable Mdr mdr,
        @Nullable Mdrnet mdrnet,
        @Nullable Mdrgross mdrgross,
        @Nullable Valuation valuation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.levelValue = levelValue;
      this.levelValueDescription = levelValueDescription;
      this.cumulativeCashFlow = cumulativeCashFlow;
      this.mdr = mdr;
      this.mdrnet = mdrnet;
      this.mdrgross = mdrgross;
      this.valuation = valuation;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getLevelValue() {
      return this.levelValue;
    }

    public @Nullable String getLevelValueDescription() {
      return this.levelValueDescription;
    }

    public @Nullable CumulativeCashFlow getCumulativeCashFlow() {
      return this.cumulativeCashFlow;
    }

    public @Nullable Mdr getMdr() {
      return this.mdr;
    }

    public @Nullable Mdrnet getMdrnet() {
      return this.mdrnet;
    }

    public @Nullable Mdrgross getMdrgross() {
      return this.mdrgross;
    }

    public @Nullable Valuation getValuation() {
      return this.valuation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], levelValue);
          writer.writeString($responseFields[2], levelValueDescription);
          writer.writeObject($responseFields[3], cumulativeCashFlow != null ? cumulativeCashFlow.marshaller() : null);
          writer.writeObject($responseFields[4], mdr != null ? mdr.marshaller() : null);
          writer.writeObject($responseFields[5], mdrnet != null ? mdrnet.marshaller() : null);
          writer.writeObject($responseFields[6], mdrgross != null ? mdrgross.marshaller() : null);
          writer.writeObject($responseFields[7], valuation != null ? valuation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PolicyPerformanceIndices{"
        + "__typename=" + __typename + ", "
        + "levelValue=" + levelValue + ", "
        + "levelValueDescription=" + levelValueDescription + ", "
        + "cumulativeCashFlow=" + cumulativeCashFlow + ", "
        + "mdr=" + mdr + ", "
        + "mdrnet=" + mdrnet + ", "
        + "mdrgross=" + mdrgross + ", "
        + "valuation=" + valuation
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PolicyPerformanceIndices) {
        PolicyPerformanceIndices that = (PolicyPerformanceIndices) o;
        return this.__typename.equals(that.__typename)
         && ((this.levelValue == null) ? (that.levelValue == null) : this.levelValue.equals(that.levelValue))
         && ((this.levelValueDescription == null) ? (that.levelValueDescription == null) : this.levelValueDescription.equals(that.levelValueDescription))
         && ((this.cumulativeCashFlow == null) ? (that.cumulativeCashFlow == null) : this.cumulativeCashFlow.equals(that.cumulativeCashFlow))
         && ((this.mdr == null) ? (that.mdr == null) : this.mdr.equals(that.mdr))
         && ((this.mdrnet == null) ? (that.mdrnet == null) : this.mdrnet.equals(that.mdrnet))
         && ((this.mdrgross == null) ? (that.mdrgross == null) : this.mdrgross.equals(that.mdrgross))
         && ((this.valuation == null) ? (that.valuation == null) : this.valuation.equals(that.valuation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (levelValue == null) ? 0 : levelValue.hashCode();
        h *= 1000003;
        h ^= (levelValueDescription == null) ? 0 : levelValueDescription.hashCode();
        h *= 1000003;
        h ^= (cumulativeCashFlow == null) ? 0 : cumulativeCashFlow.hashCode();
        h *= 1000003;
        h ^= (mdr == null) ? 0 : mdr.hashCode();
        h *= 1000003;
        h ^= (mdrnet == null) ? 0 : mdrnet.hashCode();
        h *= 1000003;
        h ^= (mdrgross == null) ? 0 : mdrgross.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PolicyPerformanceIndices> {
      final CumulativeCashFlow.Mapper cumulativeCashFlowFieldMapper = new CumulativeCashFlow.Mapper();

      final Mdr.Mapper mdrFieldMapper = new Mdr.Mapper();

      final Mdrnet.Mapper mdrnetFieldMapper = new Mdrnet.Mapper();

      final Mdrgross.Mapper mdrgrossFieldMapper = new Mdrgross.Mapper();

      final Valuation.Mapper valuationFieldMapper = new Valuation.Mapper();

      @Override
      public PolicyPerformanceIndices map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String levelValue = reader.readString($responseFields[1]);
        final String levelValueDescription = reader.readString($responseFields[2]);
        final CumulativeCashFlow cumulativeCashFlow = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CumulativeCashFlow>() {
          @Override
          public CumulativeCashFlow read(ResponseReader reader) {
            return cumulativeCashFlowFieldMapper.map(reader);
          }
        });
        final Mdr mdr = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Mdr>() {
          @Override
          public Mdr read(ResponseReader reader) {
            return mdrFieldMapper.map(reader);
          }
        });
        final Mdrnet mdrnet = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Mdrnet>() {
          @Override
          public Mdrnet read(ResponseReader reader) {
            return mdrnetFieldMapper.map(reader);
          }
        });
        final Mdrgross mdrgross = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Mdrgross>() {
          @Override
          public Mdrgross read(ResponseReader reader) {
            return mdrgrossFieldMapper.map(reader);
          }
        });
        final Valuation valuation = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Valuation>() {
          @Override
          public Valuation read(ResponseReader reader) {
            return valuationFieldMapper.map(reader);
          }
        });

        return new PolicyPerformanceIndices(__typename, levelValue, levelValueDescription, cumulativeCashFlow, mdr, mdrnet, mdrgross, valuation);
      }
    }
  }

  public static class CumulativeCashFlow {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CumulativeCashFlow(@NotNull String __typename,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CumulativeCashFlow{"
        + "__typename=" + __typename + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CumulativeCashFlow) {
        CumulativeCashFlow that = (CumulativeCashFlow) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CumulativeCashFlow> {
      final SeriesPoint.Mapper seriesPointFieldMapper = new SeriesPoint.Mapper();

      @Override
      public CumulativeCashFlow map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint>() {
          @Override
          public SeriesPoint read(ResponseReader reader) {
            return seriesPointFieldMapper.map(reader);
          }
        });

        return new CumulativeCashFlow(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint) {
        SeriesPoint that = (SeriesPoint) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint> {
      @Override
      public SeriesPoint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint(__typename, date, value, percentage);
      }
    }
  }

  public static class Mdr {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint1 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdr(@NotNull String __typename,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint1 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint1 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdr{"
        + "__typename=" + __typename + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdr) {
        Mdr that = (Mdr) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdr> {
      final SeriesPoint1.Mapper seriesPoint1FieldMapper = new SeriesPoint1.Mapper();

      @Override
      public Mdr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint1 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint1>() {
          @Override
          public SeriesPoint1 read(ResponseReader reader) {
            return seriesPoint1FieldMapper.map(reader);
          }
        });

        return new Mdr(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint1(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint1{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint1) {
        SeriesPoint1 that = (SeriesPoint1) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint1> {
      @Override
      public SeriesPoint1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint1(__typename, date, value, percentage);
      }
    }
  }

  public static class Mdrnet {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint2 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrnet(@NotNull String __typename,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint2 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint2 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrnet{"
        + "__typename=" + __typename + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrnet) {
        Mdrnet that = (Mdrnet) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdrnet> {
      final SeriesPoint2.Mapper seriesPoint2FieldMapper = new SeriesPoint2.Mapper();

      @Override
      public Mdrnet map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint2 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint2>() {
          @Override
          public SeriesPoint2 read(ResponseReader reader) {
            return seriesPoint2FieldMapper.map(reader);
          }
        });

        return new Mdrnet(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint2(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint2{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint2) {
        SeriesPoint2 that = (SeriesPoint2) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint2> {
      @Override
      public SeriesPoint2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint2(__typename, date, value, percentage);
      }
    }
  }

  public static class Mdrgross {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint3 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdrgross(@NotNull String __typename,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint3 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint3 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdrgross{"
        + "__typename=" + __typename + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdrgross) {
        Mdrgross that = (Mdrgross) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdrgross> {
      final SeriesPoint3.Mapper seriesPoint3FieldMapper = new SeriesPoint3.Mapper();

      @Override
      public Mdrgross map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint3 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint3>() {
          @Override
          public SeriesPoint3 read(ResponseReader reader) {
            return seriesPoint3FieldMapper.map(reader);
          }
        });

        return new Mdrgross(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint3(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint3{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint3) {
        SeriesPoint3 that = (SeriesPoint3) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint3> {
      @Override
      public SeriesPoint3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint3(__typename, date, value, percentage);
      }
    }
  }

  public static class Valuation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint4 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Valuation(@NotNull String __typename,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint4 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint4 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation{"
        + "__typename=" + __typename + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation) {
        Valuation that = (Valuation) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Valuation> {
      final SeriesPoint4.Mapper seriesPoint4FieldMapper = new SeriesPoint4.Mapper();

      @Override
      public Valuation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint4 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint4>() {
          @Override
          public SeriesPoint4 read(ResponseReader reader) {
            return seriesPoint4FieldMapper.map(reader);
          }
        });

        return new Valuation(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint4(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint4{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint4) {
        SeriesPoint4 that = (SeriesPoint4) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint4> {
      @Override
      public SeriesPoint4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint4(__typename, date, value, percentage);
      }
    }
  }

  public static class InvestmentBreakdown {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Valuation1 valuation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InvestmentBreakdown(@NotNull String __typename, @Nullable Valuation1 valuation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.valuation = valuation;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Valuation1 getValuation() {
      return this.valuation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], valuation != null ? valuation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InvestmentBreakdown{"
        + "__typename=" + __typename + ", "
        + "valuation=" + valuation
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InvestmentBreakdown) {
        InvestmentBreakdown that = (InvestmentBreakdown) o;
        return this.__typename.equals(that.__typename)
         && ((this.valuation == null) ? (that.valuation == null) : this.valuation.equals(that.valuation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InvestmentBreakdown> {
      final Valuation1.Mapper valuation1FieldMapper = new Valuation1.Mapper();

      @Override
      public InvestmentBreakdown map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Valuation1 valuation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Valuation1>() {
          @Override
          public Valuation1 read(ResponseReader reader) {
            return valuation1FieldMapper.map(reader);
          }
        });

        return new InvestmentBreakdown(__typename, valuation);
      }
    }
  }

  public static class Valuation1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String levelValue;

    final @Nullable String levelValueDescription;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint5 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Valuation1(@NotNull String __typename,
        @Nullable String levelValue,
        @Nullable String levelValueDescription,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint5 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.levelValue = levelValue;
      this.levelValueDescription = levelValueDescription;
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getLevelValue() {
      return this.levelValue;
    }

    public @Nullable String getLevelValueDescription() {
      return this.levelValueDescription;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint5 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], levelValue);
          writer.writeString($responseFields[2], levelValueDescription);
          writer.writeString($responseFields[3], calculationStartDate);
          writer.writeObject($responseFields[4], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation1{"
        + "__typename=" + __typename + ", "
        + "levelValue=" + levelValue + ", "
        + "levelValueDescription=" + levelValueDescription + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation1) {
        Valuation1 that = (Valuation1) o;
        return this.__typename.equals(that.__typename)
         && ((this.levelValue == null) ? (that.levelValue == null) : this.levelValue.equals(that.levelValue))
         && ((this.levelValueDescription == null) ? (that.levelValueDescription == null) : this.levelValueDescription.equals(that.levelValueDescription))
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (levelValue == null) ? 0 : levelValue.hashCode();
        h *= 1000003;
        h ^= (levelValueDescription == null) ? 0 : levelValueDescription.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Valuation1> {
      final SeriesPoint5.Mapper seriesPoint5FieldMapper = new SeriesPoint5.Mapper();

      @Override
      public Valuation1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String levelValue = reader.readString($responseFields[1]);
        final String levelValueDescription = reader.readString($responseFields[2]);
        final String calculationStartDate = reader.readString($responseFields[3]);
        final SeriesPoint5 seriesPoint = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<SeriesPoint5>() {
          @Override
          public SeriesPoint5 read(ResponseReader reader) {
            return seriesPoint5FieldMapper.map(reader);
          }
        });

        return new Valuation1(__typename, levelValue, levelValueDescription, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint5(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint5{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint5) {
        SeriesPoint5 that = (SeriesPoint5) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint5> {
      @Override
      public SeriesPoint5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint5(__typename, date, value, percentage);
      }
    }
  }

  public static class FundsComparison {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValue", "levelValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("levelValueDescription", "levelValueDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("valuation", "valuation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mdr", "mdr", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String levelValue;

    final @Nullable String levelValueDescription;

    final @Nullable Valuation2 valuation;

    final @Nullable Mdr1 mdr;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FundsComparison(@NotNull String __typename,
        @Nullable String levelValue,
        @Nullable String levelValueDescription,
        @Nullable Valuation2 valuation,
        @Nullable Mdr1 mdr) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.levelValue = levelValue;
      this.levelValueDescription = levelValueDescription;
      this.valuation = valuation;
      this.mdr = mdr;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getLevelValue() {
      return this.levelValue;
    }

    public @Nullable String getLevelValueDescription() {
      return this.levelValueDescription;
    }

    public @Nullable Valuation2 getValuation() {
      return this.valuation;
    }

    public @Nullable Mdr1 getMdr() {
      return this.mdr;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], levelValue);
          writer.writeString($responseFields[2], levelValueDescription);
          writer.writeObject($responseFields[3], valuation != null ? valuation.marshaller() : null);
          writer.writeObject($responseFields[4], mdr != null ? mdr.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FundsComparison{"
        + "__typename=" + __typename + ", "
        + "levelValue=" + levelValue + ", "
        + "levelValueDescription=" + levelValueDescription + ", "
        + "valuation=" + valuation + ", "
        + "mdr=" + mdr
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FundsComparison) {
        FundsComparison that = (FundsComparison) o;
        return this.__typename.equals(that.__typename)
         && ((this.levelValue == null) ? (that.levelValue == null) : this.levelValue.equals(that.levelValue))
         && ((this.levelValueDescription == null) ? (that.levelValueDescription == null) : this.levelValueDescription.equals(that.levelValueDescription))
         && ((this.valuation == null) ? (that.valuation == null) : this.valuation.equals(that.valuation))
         && ((this.mdr == null) ? (that.mdr == null) : this.mdr.equals(that.mdr));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (levelValue == null) ? 0 : levelValue.hashCode();
        h *= 1000003;
        h ^= (levelValueDescription == null) ? 0 : levelValueDescription.hashCode();
        h *= 1000003;
        h ^= (valuation == null) ? 0 : valuation.hashCode();
        h *= 1000003;
        h ^= (mdr == null) ? 0 : mdr.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FundsComparison> {
      final Valuation2.Mapper valuation2FieldMapper = new Valuation2.Mapper();

      final Mdr1.Mapper mdr1FieldMapper = new Mdr1.Mapper();

      @Override
      public FundsComparison map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String levelValue = reader.readString($responseFields[1]);
        final String levelValueDescription = reader.readString($responseFields[2]);
        final Valuation2 valuation = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Valuation2>() {
          @Override
          public Valuation2 read(ResponseReader reader) {
            return valuation2FieldMapper.map(reader);
          }
        });
        final Mdr1 mdr = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Mdr1>() {
          @Override
          public Mdr1 read(ResponseReader reader) {
            return mdr1FieldMapper.map(reader);
          }
        });

        return new FundsComparison(__typename, levelValue, levelValueDescription, valuation, mdr);
      }
    }
  }

  public static class Valuation2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint6 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Valuation2(@NotNull String __typename,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint6 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint6 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Valuation2{"
        + "__typename=" + __typename + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Valuation2) {
        Valuation2 that = (Valuation2) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Valuation2> {
      final SeriesPoint6.Mapper seriesPoint6FieldMapper = new SeriesPoint6.Mapper();

      @Override
      public Valuation2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint6 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint6>() {
          @Override
          public SeriesPoint6 read(ResponseReader reader) {
            return seriesPoint6FieldMapper.map(reader);
          }
        });

        return new Valuation2(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint6(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint6{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint6) {
        SeriesPoint6 that = (SeriesPoint6) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint6> {
      @Override
      public SeriesPoint6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint6(__typename, date, value, percentage);
      }
    }
  }

  public static class Mdr1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("calculationStartDate", "calculationStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("seriesPoint", "seriesPoint", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String calculationStartDate;

    final @Nullable SeriesPoint7 seriesPoint;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mdr1(@NotNull String __typename,
        @Nullable String calculationStartDate,
        @Nullable SeriesPoint7 seriesPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.calculationStartDate = calculationStartDate;
      this.seriesPoint = seriesPoint;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getCalculationStartDate() {
      return this.calculationStartDate;
    }

    public @Nullable SeriesPoint7 getSeriesPoint() {
      return this.seriesPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], calculationStartDate);
          writer.writeObject($responseFields[2], seriesPoint != null ? seriesPoint.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mdr1{"
        + "__typename=" + __typename + ", "
        + "calculationStartDate=" + calculationStartDate + ", "
        + "seriesPoint=" + seriesPoint
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mdr1) {
        Mdr1 that = (Mdr1) o;
        return this.__typename.equals(that.__typename)
         && ((this.calculationStartDate == null) ? (that.calculationStartDate == null) : this.calculationStartDate.equals(that.calculationStartDate))
         && ((this.seriesPoint == null) ? (that.seriesPoint == null) : this.seriesPoint.equals(that.seriesPoint));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (calculationStartDate == null) ? 0 : calculationStartDate.hashCode();
        h *= 1000003;
        h ^= (seriesPoint == null) ? 0 : seriesPoint.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mdr1> {
      final SeriesPoint7.Mapper seriesPoint7FieldMapper = new SeriesPoint7.Mapper();

      @Override
      public Mdr1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String calculationStartDate = reader.readString($responseFields[1]);
        final SeriesPoint7 seriesPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SeriesPoint7>() {
          @Override
          public SeriesPoint7 read(ResponseReader reader) {
            return seriesPoint7FieldMapper.map(reader);
          }
        });

        return new Mdr1(__typename, calculationStartDate, seriesPoint);
      }
    }
  }

  public static class SeriesPoint7 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("percentage", "percentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String date;

    final @Nullable Double value;

    final @Nullable Double percentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SeriesPoint7(@NotNull String __typename,
        @Nullable String date,
        @Nullable Double value,
        @Nullable Double percentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.value = value;
      this.percentage = percentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getDate() {
      return this.date;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable Double getPercentage() {
      return this.percentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeDouble($responseFields[2], value);
          writer.writeDouble($responseFields[3], percentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SeriesPoint7{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "value=" + value + ", "
        + "percentage=" + percentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesPoint7) {
        SeriesPoint7 that = (SeriesPoint7) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (percentage == null) ? 0 : percentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SeriesPoint7> {
      @Override
      public SeriesPoint7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final Double value = reader.readDouble($responseFields[2]);
        final Double percentage = reader.readDouble($responseFields[3]);

        return new SeriesPoint7(__typename, date, value, percentage);
      }
    }
  }

  public static class MyMovement {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("issueDate", "issueDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transactionTypeId", "transactionTypeId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transactionTypeDescription", "transactionTypeDescription", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double amount;

    final @Nullable String issueDate;

    final @Nullable String transactionTypeId;

    final @Nullable String transactionTypeDescription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MyMovement(@NotNull String __typename,
        @Nullable Double amount,
        @Nullable String issueDate,
        @Nullable String transactionTypeId,
        @Nullable String transactionTypeDescription) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.amount = amount;
      this.issueDate = issueDate;
      this.transactionTypeId = transactionTypeId;
      this.transactionTypeDescription = transactionTypeDescription;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getAmount() {
      return this.amount;
    }

    public @Nullable String getIssueDate() {
      return this.issueDate;
    }

    public @Nullable String getTransactionTypeId() {
      return this.transactionTypeId;
    }

    public @Nullable String getTransactionTypeDescription() {
      return this.transactionTypeDescription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], amount);
          writer.writeString($responseFields[2], issueDate);
          writer.writeString($responseFields[3], transactionTypeId);
          writer.writeString($responseFields[4], transactionTypeDescription);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MyMovement{"
        + "__typename=" + __typename + ", "
        + "amount=" + amount + ", "
        + "issueDate=" + issueDate + ", "
        + "transactionTypeId=" + transactionTypeId + ", "
        + "transactionTypeDescription=" + transactionTypeDescription
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyMovement) {
        MyMovement that = (MyMovement) o;
        return this.__typename.equals(that.__typename)
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
         && ((this.issueDate == null) ? (that.issueDate == null) : this.issueDate.equals(that.issueDate))
         && ((this.transactionTypeId == null) ? (that.transactionTypeId == null) : this.transactionTypeId.equals(that.transactionTypeId))
         && ((this.transactionTypeDescription == null) ? (that.transactionTypeDescription == null) : this.transactionTypeDescription.equals(that.transactionTypeDescription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (issueDate == null) ? 0 : issueDate.hashCode();
        h *= 1000003;
        h ^= (transactionTypeId == null) ? 0 : transactionTypeId.hashCode();
        h *= 1000003;
        h ^= (transactionTypeDescription == null) ? 0 : transactionTypeDescription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MyMovement> {
      @Override
      public MyMovement map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double amount = reader.readDouble($responseFields[1]);
        final String issueDate = reader.readString($responseFields[2]);
        final String transactionTypeId = reader.readString($responseFields[3]);
        final String transactionTypeDescription = reader.readString($responseFields[4]);

        return new MyMovement(__typename, amount, issueDate, transactionTypeId, transactionTypeDescription);
      }
    }
  }

  public static class PortfolioData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PortfolioData(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PortfolioData{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PortfolioData) {
        PortfolioData that = (PortfolioData) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PortfolioData> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PortfolioData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new PortfolioData(__typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull Portfolio portfolio;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull Portfolio portfolio) {
        this.portfolio = Utils.checkNotNull(portfolio, "portfolio == null");
      }

      public @NotNull Portfolio getPortfolio() {
        return this.portfolio;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(portfolio.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "portfolio=" + portfolio
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.portfolio.equals(that.portfolio);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= portfolio.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final Portfolio.Mapper portfolioFieldMapper = new Portfolio.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final Portfolio portfolio = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Portfolio>() {
            @Override
            public Portfolio read(ResponseReader reader) {
              return portfolioFieldMapper.map(reader);
            }
          });

          return new Fragments(portfolio);
        }
      }
    }
  }

  public static class RenewOption {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subTypeLoad", "subTypeLoad", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleId", "titleId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSpecialPrice", "isSpecialPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adjustmentAmount", "adjustmentAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("previousAmount", "previousAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("expirationDate", "expirationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agencyName", "agencyName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agencyEmail", "agencyEmail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fractionationCode", "fractionationCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("attemptedPaymentDate", "attemptedPaymentDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("retryPayment", "retryPayment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("feeStartDate", "feeStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("feeEndDate", "feeEndDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("kilometers", "kilometers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String subTypeLoad;

    final @Nullable String titleId;

    final @Nullable RenewOptionType type;

    final @Nullable Boolean isSpecialPrice;

    final @Nullable Amount amount;

    final @Nullable AdjustmentAmount adjustmentAmount;

    final @Nullable PreviousAmount previousAmount;

    final @Nullable String effectiveDate;

    final @Nullable String expirationDate;

    final @Nullable String agencyName;

    final @Nullable String agencyEmail;

    final @Nullable String fractionationCode;

    final @Nullable String attemptedPaymentDate;

    final @Nullable Boolean retryPayment;

    final @Nullable String description;

    final @Nullable String feeStartDate;

    final @Nullable String feeEndDate;

    final @Nullable Double kilometers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RenewOption(@NotNull String __typename,
        @Nullable String subTypeLoad,
        @Nullable String titleId,
        @Nullable RenewOptionType type,
        @Nullable Boolean isSpecialPrice,
        @Nullable Amount amount,
        @Nullable AdjustmentAmount adjustmentAmount,
        @Nullable PreviousAmount previousAmount,
        @Nullable String effectiveDate,
        @Nullable String expirationDate,
        @Nullable String agencyName,
        @Nullable String agencyEmail,
        @Nullable String fractionationCode,
        @Nullable String attemptedPaymentDate,
        @Nullable Boolean retryPayment,
        @Nullable String description,
        @Nullable String feeStartDate,
        @Nullable String feeEndDate,
        @Nullable Double kilometers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subTypeLoad = subTypeLoad;
      this.titleId = titleId;
      this.type = type;
      this.isSpecialPrice = isSpecialPrice;
      this.amount = amount;
      this.adjustmentAmount = adjustmentAmount;
      this.previousAmount = previousAmount;
      this.effectiveDate = effectiveDate;
      this.expirationDate = expirationDate;
      this.agencyName = agencyName;
      this.agencyEmail = agencyEmail;
      this.fractionationCode = fractionationCode;
      this.attemptedPaymentDate = attemptedPaymentDate;
      this.retryPayment = retryPayment;
      this.description = description;
      this.feeStartDate = feeStartDate;
      this.feeEndDate = feeEndDate;
      this.kilometers = kilometers;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getSubTypeLoad() {
      return this.subTypeLoad;
    }

    public @Nullable String getTitleId() {
      return this.titleId;
    }

    public @Nullable RenewOptionType getType() {
      return this.type;
    }

    public @Nullable Boolean getIsSpecialPrice() {
      return this.isSpecialPrice;
    }

    public @Nullable Amount getAmount() {
      return this.amount;
    }

    public @Nullable AdjustmentAmount getAdjustmentAmount() {
      return this.adjustmentAmount;
    }

    public @Nullable PreviousAmount getPreviousAmount() {
      return this.previousAmount;
    }

    public @Nullable String getEffectiveDate() {
      return this.effectiveDate;
    }

    public @Nullable String getExpirationDate() {
      return this.expirationDate;
    }

    public @Nullable String getAgencyName() {
      return this.agencyName;
    }

    public @Nullable String getAgencyEmail() {
      return this.agencyEmail;
    }

    public @Nullable String getFractionationCode() {
      return this.fractionationCode;
    }

    public @Nullable String getAttemptedPaymentDate() {
      return this.attemptedPaymentDate;
    }

    public @Nullable Boolean getRetryPayment() {
      return this.retryPayment;
    }

    public @Nullable String getDescription() {
      return this.description;
    }

    public @Nullable String getFeeStartDate() {
      return this.feeStartDate;
    }

    public @Nullable String getFeeEndDate() {
      return this.feeEndDate;
    }

    public @Nullable Double getKilometers() {
      return this.kilometers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subTypeLoad);
          writer.writeString($responseFields[2], titleId);
          writer.writeString($responseFields[3], type != null ? type.rawValue() : null);
          writer.writeBoolean($responseFields[4], isSpecialPrice);
          writer.writeObject($responseFields[5], amount != null ? amount.marshaller() : null);
          writer.writeObject($responseFields[6], adjustmentAmount != null ? adjustmentAmount.marshaller() : null);
          writer.writeObject($responseFields[7], previousAmount != null ? previousAmount.marshaller() : null);
          writer.writeString($responseFields[8], effectiveDate);
          writer.writeString($responseFields[9], expirationDate);
          writer.writeString($responseFields[10], agencyName);
          writer.writeString($responseFields[11], agencyEmail);
          writer.writeString($responseFields[12], fractionationCode);
          writer.writeString($responseFields[13], attemptedPaymentDate);
          writer.writeBoolean($responseFields[14], retryPayment);
          writer.writeString($responseFields[15], description);
          writer.writeString($responseFields[16], feeStartDate);
          writer.writeString($responseFields[17], feeEndDate);
          writer.writeDouble($responseFields[18], kilometers);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RenewOption{"
        + "__typename=" + __typename + ", "
        + "subTypeLoad=" + subTypeLoad + ", "
        + "titleId=" + titleId + ", "
        + "type=" + type + ", "
        + "isSpecialPrice=" + isSpecialPrice + ", "
        + "amount=" + amount + ", "
        + "adjustmentAmount=" + adjustmentAmount + ", "
        + "previousAmount=" + previousAmount + ", "
        + "effectiveDate=" + effectiveDate + ", "
        + "expirationDate=" + expirationDate + ", "
        + "agencyName=" + agencyName + ", "
        + "agencyEmail=" + agencyEmail + ", "
        + "fractionationCode=" + fractionationCode + ", "
        + "attemptedPaymentDate=" + attemptedPaymentDate + ", "
        + "retryPayment=" + retryPayment + ", "
        + "description=" + description + ", "
        + "feeStartDate=" + feeStartDate + ", "
        + "feeEndDate=" + feeEndDate + ", "
        + "kilometers=" + kilometers
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RenewOption) {
        RenewOption that = (RenewOption) o;
        return this.__typename.equals(that.__typename)
         && ((this.subTypeLoad == null) ? (that.subTypeLoad == null) : this.subTypeLoad.equals(that.subTypeLoad))
         && ((this.titleId == null) ? (that.titleId == null) : this.titleId.equals(that.titleId))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.isSpecialPrice == null) ? (that.isSpecialPrice == null) : this.isSpecialPrice.equals(that.isSpecialPrice))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
         && ((this.adjustmentAmount == null) ? (that.adjustmentAmount == null) : this.adjustmentAmount.equals(that.adjustmentAmount))
         && ((this.previousAmount == null) ? (that.previousAmount == null) : this.previousAmount.equals(that.previousAmount))
         && ((this.effectiveDate == null) ? (that.effectiveDate == null) : this.effectiveDate.equals(that.effectiveDate))
         && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
         && ((this.agencyName == null) ? (that.agencyName == null) : this.agencyName.equals(that.agencyName))
         && ((this.agencyEmail == null) ? (that.agencyEmail == null) : this.agencyEmail.equals(that.agencyEmail))
         && ((this.fractionationCode == null) ? (that.fractionationCode == null) : this.fractionationCode.equals(that.fractionationCode))
         && ((this.attemptedPaymentDate == null) ? (that.attemptedPaymentDate == null) : this.attemptedPaymentDate.equals(that.attemptedPaymentDate))
         && ((this.retryPayment == null) ? (that.retryPayment == null) : this.retryPayment.equals(that.retryPayment))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.feeStartDate == null) ? (that.feeStartDate == null) : this.feeStartDate.equals(that.feeStartDate))
         && ((this.feeEndDate == null) ? (that.feeEndDate == null) : this.feeEndDate.equals(that.feeEndDate))
         && ((this.kilometers == null) ? (that.kilometers == null) : this.kilometers.equals(that.kilometers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (subTypeLoad == null) ? 0 : subTypeLoad.hashCode();
        h *= 1000003;
        h ^= (titleId == null) ? 0 : titleId.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (isSpecialPrice == null) ? 0 : isSpecialPrice.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (adjustmentAmount == null) ? 0 : adjustmentAmount.hashCode();
        h *= 1000003;
        h ^= (previousAmount == null) ? 0 : previousAmount.hashCode();
        h *= 1000003;
        h ^= (effectiveDate == null) ? 0 : effectiveDate.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : expirationDate.hashCode();
        h *= 1000003;
        h ^= (agencyName == null) ? 0 : agencyName.hashCode();
        h *= 1000003;
        h ^= (agencyEmail == null) ? 0 : agencyEmail.hashCode();
        h *= 1000003;
        h ^= (fractionationCode == null) ? 0 : fractionationCode.hashCode();
        h *= 1000003;
        h ^= (attemptedPaymentDate == null) ? 0 : attemptedPaymentDate.hashCode();
        h *= 1000003;
        h ^= (retryPayment == null) ? 0 : retryPayment.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (feeStartDate == null) ? 0 : feeStartDate.hashCode();
        h *= 1000003;
        h ^= (feeEndDate == null) ? 0 : feeEndDate.hashCode();
        h *= 1000003;
        h ^= (kilometers == null) ? 0 : kilometers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RenewOption> {
      final Amount.Mapper amountFieldMapper = new Amount.Mapper();

      final AdjustmentAmount.Mapper adjustmentAmountFieldMapper = new AdjustmentAmount.Mapper();

      final PreviousAmount.Mapper previousAmountFieldMapper = new PreviousAmount.Mapper();

      @Override
      public RenewOption map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subTypeLoad = reader.readString($responseFields[1]);
        final String titleId = reader.readString($responseFields[2]);
        final String typeStr = reader.readString($responseFields[3]);
        final RenewOptionType type;
        if (typeStr != null) {
          type = RenewOptionType.safeValueOf(typeStr);
        } else {
          type = null;
        }
        final Boolean isSpecialPrice = reader.readBoolean($responseFields[4]);
        final Amount amount = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Amount>() {
          @Override
          public Amount read(ResponseReader reader) {
            return amountFieldMapper.map(reader);
          }
        });
        final AdjustmentAmount adjustmentAmount = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<AdjustmentAmount>() {
          @Override
          public AdjustmentAmount read(ResponseReader reader) {
            return adjustmentAmountFieldMapper.map(reader);
          }
        });
        final PreviousAmount previousAmount = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<PreviousAmount>() {
          @Override
          public PreviousAmount read(ResponseReader reader) {
            return previousAmountFieldMapper.map(reader);
          }
        });
        final String effectiveDate = reader.readString($responseFields[8]);
        final String expirationDate = reader.readString($responseFields[9]);
        final String agencyName = reader.readString($responseFields[10]);
        final String agencyEmail = reader.readString($responseFields[11]);
        final String fractionationCode = reader.readString($responseFields[12]);
        final String attemptedPaymentDate = reader.readString($responseFields[13]);
        final Boolean retryPayment = reader.readBoolean($responseFields[14]);
        final String description = reader.readString($responseFields[15]);
        final String feeStartDate = reader.readString($responseFields[16]);
        final String feeEndDate = reader.readString($responseFields[17]);
        final Double kilometers = reader.readDouble($responseFields[18]);

        return new RenewOption(__typename, subTypeLoad, titleId, type, isSpecialPrice, amount, adjustmentAmount, previousAmount, effectiveDate, expirationDate, agencyName, agencyEmail, fractionationCode, attemptedPaymentDate, retryPayment, description, feeStartDate, feeEndDate, kilometers);
      }
    }
  }

  public static class Amount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Amount(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Amount{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Amount) {
        Amount that = (Amount) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Amount> {
      @Override
      public Amount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);

        return new Amount(__typename, value, currencyCode);
      }
    }
  }

  public static class AdjustmentAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdjustmentAmount(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdjustmentAmount{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdjustmentAmount) {
        AdjustmentAmount that = (AdjustmentAmount) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdjustmentAmount> {
      @Override
      public AdjustmentAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);

        return new AdjustmentAmount(__typename, value, currencyCode);
      }
    }
  }

  public static class PreviousAmount {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double value;

    final @Nullable String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PreviousAmount(@NotNull String __typename, @Nullable Double value, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.currencyCode = currencyCode;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Double getValue() {
      return this.value;
    }

    public @Nullable String getCurrencyCode() {
      return this.currencyCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], currencyCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PreviousAmount{"
        + "__typename=" + __typename + ", "
        + "value=" + value + ", "
        + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PreviousAmount) {
        PreviousAmount that = (PreviousAmount) o;
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PreviousAmount> {
      @Override
      public PreviousAmount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String currencyCode = reader.readString($responseFields[2]);

        return new PreviousAmount(__typename, value, currencyCode);
      }
    }
  }

  public static class PendingPayment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("titleId", "titleId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("comingSoon", "comingSoon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("comingSoonType", "comingSoonType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String titleId;

    final @Nullable Boolean comingSoon;

    final @Nullable ComingSoonType comingSoonType;

    final @Nullable RenewOptionType type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PendingPayment(@NotNull String __typename,
        @Nullable String titleId,
        @Nullable Boolean comingSoon,
        @Nullable ComingSoonType comingSoonType,
        @Nullable RenewOptionType type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.titleId = titleId;
      this.comingSoon = comingSoon;
      this.comingSoonType = comingSoonType;
      this.type = type;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getTitleId() {
      return this.titleId;
    }

    public @Nullable Boolean getComingSoon() {
      return this.comingSoon;
    }

    public @Nullable ComingSoonType getComingSoonType() {
      return this.comingSoonType;
    }

    public @Nullable RenewOptionType getType() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], titleId);
          writer.writeBoolean($responseFields[2], comingSoon);
          writer.writeString($responseFields[3], comingSoonType != null ? comingSoonType.rawValue() : null);
          writer.writeString($responseFields[4], type != null ? type.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PendingPayment{"
        + "__typename=" + __typename + ", "
        + "titleId=" + titleId + ", "
        + "comingSoon=" + comingSoon + ", "
        + "comingSoonType=" + comingSoonType + ", "
        + "type=" + type
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PendingPayment) {
        PendingPayment that = (PendingPayment) o;
        return this.__typename.equals(that.__typename)
         && ((this.titleId == null) ? (that.titleId == null) : this.titleId.equals(that.titleId))
         && ((this.comingSoon == null) ? (that.comingSoon == null) : this.comingSoon.equals(that.comingSoon))
         && ((this.comingSoonType == null) ? (that.comingSoonType == null) : this.comingSoonType.equals(that.comingSoonType))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (titleId == null) ? 0 : titleId.hashCode();
        h *= 1000003;
        h ^= (comingSoon == null) ? 0 : comingSoon.hashCode();
        h *= 1000003;
        h ^= (comingSoonType == null) ? 0 : comingSoonType.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PendingPayment> {
      @Override
      public PendingPayment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String titleId = reader.readString($responseFields[1]);
        final Boolean comingSoon = reader.readBoolean($responseFields[2]);
        final String comingSoonTypeStr = reader.readString($responseFields[3]);
        final ComingSoonType comingSoonType;
        if (comingSoonTypeStr != null) {
          comingSoonType = ComingSoonType.safeValueOf(comingSoonTypeStr);
        } else {
          comingSoonType = null;
        }
        final String typeStr = reader.readString($responseFields[4]);
        final RenewOptionType type;
        if (typeStr != null) {
          type = RenewOptionType.safeValueOf(typeStr);
        } else {
          type = null;
        }

        return new PendingPayment(__typename, titleId, comingSoon, comingSoonType, type);
      }
    }
  }

  public static class BeneficiariesThirds {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("beneficiaries", "beneficiaries", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("thirds", "thirds", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Beneficiary> beneficiaries;

    final @Nullable List<Third> thirds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BeneficiariesThirds(@NotNull String __typename,
        @Nullable List<Beneficiary> beneficiaries,
        @Nullable List<Third> thirds) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.beneficiaries = beneficiaries;
      this.thirds = thirds;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable List<Beneficiary> getBeneficiaries() {
      return this.beneficiaries;
    }

    public @Nullable List<Third> getThirds() {
      return this.thirds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], beneficiaries, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Beneficiary $item : (List<Beneficiary>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], thirds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Third $item : (List<Third>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BeneficiariesThirds{"
        + "__typename=" + __typename + ", "
        + "beneficiaries=" + beneficiaries + ", "
        + "thirds=" + thirds
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BeneficiariesThirds) {
        BeneficiariesThirds that = (BeneficiariesThirds) o;
        return this.__typename.equals(that.__typename)
         && ((this.beneficiaries == null) ? (that.beneficiaries == null) : this.beneficiaries.equals(that.beneficiaries))
         && ((this.thirds == null) ? (that.thirds == null) : this.thirds.equals(that.thirds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (beneficiaries == null) ? 0 : beneficiaries.hashCode();
        h *= 1000003;
        h ^= (thirds == null) ? 0 : thirds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BeneficiariesThirds> {
      final Beneficiary.Mapper beneficiaryFieldMapper = new Beneficiary.Mapper();

      final Third.Mapper thirdFieldMapper = new Third.Mapper();

      @Override
      public BeneficiariesThirds map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Beneficiary> beneficiaries = reader.readList($responseFields[1], new ResponseReader.ListReader<Beneficiary>() {
          @Override
          public Beneficiary read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Beneficiary>() {
              @Override
              public Beneficiary read(ResponseReader reader) {
                return beneficiaryFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Third> thirds = reader.readList($responseFields[2], new ResponseReader.ListReader<Third>() {
          @Override
          public Third read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Third>() {
              @Override
              public Third read(ResponseReader reader) {
                return thirdFieldMapper.map(reader);
              }
            });
          }
        });

        return new BeneficiariesThirds(__typename, beneficiaries, thirds);
      }
    }
  }

  public static class Beneficiary {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("beneficiaryName", "beneficiaryName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("surname", "surname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("beneficiaryContractId", "beneficiaryContractId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("show", "show", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeDesc", "typeDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeDescWithPercentage", "typeDescWithPercentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String type;

    final @Nullable String beneficiaryName;

    final @Nullable String name;

    final @Nullable String surname;

    final @Nullable String beneficiaryContractId;

    final @Nullable String address;

    final @Nullable String email;

    final @Nullable String phone;

    final @Nullable Boolean show;

    final @Nullable String typeDesc;

    final @Nullable String typeDescWithPercentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Beneficiary(@NotNull String __typename,
        @Nullable String type,
        @Nullable String beneficiaryName,
        @Nullable String name,
        @Nullable String surname,
        @Nullable String beneficiaryContractId,
        @Nullable String address,
        @Nullable String email,
        @Nullable String phone,
        @Nullable Boolean show,
        @Nullable String typeDesc,
        @Nullable String typeDescWithPercentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.beneficiaryName = beneficiaryName;
      this.name = name;
      this.surname = surname;
      this.beneficiaryContractId = beneficiaryContractId;
      this.address = address;
      this.email = email;
      this.phone = phone;
      this.show = show;
      this.typeDesc = typeDesc;
      this.typeDescWithPercentage = typeDescWithPercentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public @Nullable String getBeneficiaryName() {
      return this.beneficiaryName;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getSurname() {
      return this.surname;
    }

    public @Nullable String getBeneficiaryContractId() {
      return this.beneficiaryContractId;
    }

    public @Nullable String getAddress() {
      return this.address;
    }

    public @Nullable String getEmail() {
      return this.email;
    }

    public @Nullable String getPhone() {
      return this.phone;
    }

    public @Nullable Boolean getShow() {
      return this.show;
    }

    public @Nullable String getTypeDesc() {
      return this.typeDesc;
    }

    public @Nullable String getTypeDescWithPercentage() {
      return this.typeDescWithPercentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], beneficiaryName);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], surname);
          writer.writeString($responseFields[5], beneficiaryContractId);
          writer.writeString($responseFields[6], address);
          writer.writeString($responseFields[7], email);
          writer.writeString($responseFields[8], phone);
          writer.writeBoolean($responseFields[9], show);
          writer.writeString($responseFields[10], typeDesc);
          writer.writeString($responseFields[11], typeDescWithPercentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Beneficiary{"
        + "__typename=" + __typename + ", "
        + "type=" + type + ", "
        + "beneficiaryName=" + beneficiaryName + ", "
        + "name=" + name + ", "
        + "surname=" + surname + ", "
        + "beneficiaryContractId=" + beneficiaryContractId + ", "
        + "address=" + address + ", "
        + "email=" + email + ", "
        + "phone=" + phone + ", "
        + "show=" + show + ", "
        + "typeDesc=" + typeDesc + ", "
        + "typeDescWithPercentage=" + typeDescWithPercentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Beneficiary) {
        Beneficiary that = (Beneficiary) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.beneficiaryName == null) ? (that.beneficiaryName == null) : this.beneficiaryName.equals(that.beneficiaryName))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.surname == null) ? (that.surname == null) : this.surname.equals(that.surname))
         && ((this.beneficiaryContractId == null) ? (that.beneficiaryContractId == null) : this.beneficiaryContractId.equals(that.beneficiaryContractId))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.show == null) ? (that.show == null) : this.show.equals(that.show))
         && ((this.typeDesc == null) ? (that.typeDesc == null) : this.typeDesc.equals(that.typeDesc))
         && ((this.typeDescWithPercentage == null) ? (that.typeDescWithPercentage == null) : this.typeDescWithPercentage.equals(that.typeDescWithPercentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (beneficiaryName == null) ? 0 : beneficiaryName.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (surname == null) ? 0 : surname.hashCode();
        h *= 1000003;
        h ^= (beneficiaryContractId == null) ? 0 : beneficiaryContractId.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (show == null) ? 0 : show.hashCode();
        h *= 1000003;
        h ^= (typeDesc == null) ? 0 : typeDesc.hashCode();
        h *= 1000003;
        h ^= (typeDescWithPercentage == null) ? 0 : typeDescWithPercentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Beneficiary> {
      @Override
      public Beneficiary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String beneficiaryName = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String surname = reader.readString($responseFields[4]);
        final String beneficiaryContractId = reader.readString($responseFields[5]);
        final String address = reader.readString($responseFields[6]);
        final String email = reader.readString($responseFields[7]);
        final String phone = reader.readString($responseFields[8]);
        final Boolean show = reader.readBoolean($responseFields[9]);
        final String typeDesc = reader.readString($responseFields[10]);
        final String typeDescWithPercentage = reader.readString($responseFields[11]);

        return new Beneficiary(__typename, type, beneficiaryName, name, surname, beneficiaryContractId, address, email, phone, show, typeDesc, typeDescWithPercentage);
      }
    }
  }

  public static class Third {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("beneficiaryName", "beneficiaryName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("surname", "surname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("beneficiaryContractId", "beneficiaryContractId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("benefitPercentage", "benefitPercentage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String type;

    final @Nullable String beneficiaryName;

    final @Nullable String name;

    final @Nullable String surname;

    final @Nullable String beneficiaryContractId;

    final @Nullable String address;

    final @Nullable String email;

    final @Nullable String phone;

    final @Nullable String benefitPercentage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Third(@NotNull String __typename,
        @Nullable String type,
        @Nullable String beneficiaryName,
        @Nullable String name,
        @Nullable String surname,
        @Nullable String beneficiaryContractId,
        @Nullable String address,
        @Nullable String email,
        @Nullable String phone,
        @Nullable String benefitPercentage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.beneficiaryName = beneficiaryName;
      this.name = name;
      this.surname = surname;
      this.beneficiaryContractId = beneficiaryContractId;
      this.address = address;
      this.email = email;
      this.phone = phone;
      this.benefitPercentage = benefitPercentage;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getType() {
      return this.type;
    }

    public @Nullable String getBeneficiaryName() {
      return this.beneficiaryName;
    }

    public @Nullable String getName() {
      return this.name;
    }

    public @Nullable String getSurname() {
      return this.surname;
    }

    public @Nullable String getBeneficiaryContractId() {
      return this.beneficiaryContractId;
    }

    public @Nullable String getAddress() {
      return this.address;
    }

    public @Nullable String getEmail() {
      return this.email;
    }

    public @Nullable String getPhone() {
      return this.phone;
    }

    public @Nullable String getBenefitPercentage() {
      return this.benefitPercentage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], beneficiaryName);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], surname);
          writer.writeString($responseFields[5], beneficiaryContractId);
          writer.writeString($responseFields[6], address);
          writer.writeString($responseFields[7], email);
          writer.writeString($responseFields[8], phone);
          writer.writeString($responseFields[9], benefitPercentage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Third{"
        + "__typename=" + __typename + ", "
        + "type=" + type + ", "
        + "beneficiaryName=" + beneficiaryName + ", "
        + "name=" + name + ", "
        + "surname=" + surname + ", "
        + "beneficiaryContractId=" + beneficiaryContractId + ", "
        + "address=" + address + ", "
        + "email=" + email + ", "
        + "phone=" + phone + ", "
        + "benefitPercentage=" + benefitPercentage
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Third) {
        Third that = (Third) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.beneficiaryName == null) ? (that.beneficiaryName == null) : this.beneficiaryName.equals(that.beneficiaryName))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.surname == null) ? (that.surname == null) : this.surname.equals(that.surname))
         && ((this.beneficiaryContractId == null) ? (that.beneficiaryContractId == null) : this.beneficiaryContractId.equals(that.beneficiaryContractId))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.benefitPercentage == null) ? (that.benefitPercentage == null) : this.benefitPercentage.equals(that.benefitPercentage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (beneficiaryName == null) ? 0 : beneficiaryName.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (surname == null) ? 0 : surname.hashCode();
        h *= 1000003;
        h ^= (beneficiaryContractId == null) ? 0 : beneficiaryContractId.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (benefitPercentage == null) ? 0 : benefitPercentage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Third> {
      @Override
      public Third map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String beneficiaryName = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String surname = reader.readString($responseFields[4]);
        final String beneficiaryContractId = reader.readString($responseFields[5]);
        final String address = reader.readString($responseFields[6]);
        final String email = reader.readString($responseFields[7]);
        final String phone = reader.readString($responseFields[8]);
        final String benefitPercentage = reader.readString($responseFields[9]);

        return new Third(__typename, type, beneficiaryName, name, surname, beneficiaryContractId, address, email, phone, benefitPercentage);
      }
    }
  }

  public static class AssetsDatum {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assetDetail", "assetDetail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String assetDetail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AssetsDatum(@NotNull String __typename, @Nullable String assetDetail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.assetDetail = assetDetail;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable String getAssetDetail() {
      return this.assetDetail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], assetDetail);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AssetsDatum{"
        + "__typename=" + __typename + ", "
        + "assetDetail=" + assetDetail
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AssetsDatum) {
        AssetsDatum that = (AssetsDatum) o;
        return this.__typename.equals(that.__typename)
         && ((this.assetDetail == null) ? (that.assetDetail == null) : this.assetDetail.equals(that.assetDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (assetDetail == null) ? 0 : assetDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AssetsDatum> {
      @Override
      public AssetsDatum map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String assetDetail = reader.readString($responseFields[1]);

        return new AssetsDatum(__typename, assetDetail);
      }
    }
  }
}
