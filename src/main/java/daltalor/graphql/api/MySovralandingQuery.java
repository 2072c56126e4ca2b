/*
 * Defines a GraphQL query with no variables that fetches the current user's profile (feature
 * flags, companies and areas) together with a list of policies, and turns the JSON reply into
 * immutable nested objects. The outer class gives Apollo's request composer the minified query
 * text, its identifier and its name, and gives the response parser a Data.Mapper. Parsing descends
 * from Data.Mapper through the User and Profile mappers into the FeaturesEnabled, Company and Area
 * mappers. Each policy reads only __typename itself and hands the rest to the PolicyData fragment
 * through Policy.Fragments. Marshalling retraces the same fields in the same order, and enum-typed
 * values travel as raw strings in both directions. Every value class caches toString and hashCode
 * after the first call.
 */
package daltalor.graphql.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import daltalor.graphql.api.fragment.PolicyData;
import daltalor.graphql.api.type.AreaPayload;
import daltalor.graphql.api.type.AreaVerb;
import daltalor.graphql.api.type.AreaWhat;
import daltalor.graphql.api.type.CompanyType;
import daltalor.graphql.api.type.NdgStyle;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Query whose raw and wrapped data types are both Data, so wrapData returns its argument
 * unchanged. The only instance field is the shared empty variables object, so one instance can
 * serve many requests.
 */
public final class MySovralandingQuery implements Query<MySovralandingQuery.Data, MySovralandingQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); the request composer reads it from this object together
   * with QUERY_DOCUMENT, so the two describe the same operation.
   */
  public static final String OPERATION_ID = "2bbb5d35fa2ff2f7b8b7d206ca1df6fe4debad17ed99c79237a7380101544847";

  /**
   * Minified once, when the class initialises. Besides the operation itself, the string defines
   * PolicyData and every fragment its selection spreads: CoverageData, MovementData,
   * PolicyDetailData and Portfolio, plus CoverageBeneficiaryData and AmountData, which those
   * fragments spread in turn. They are needed because a GraphQL document must define every
   * fragment it uses.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MySovralanding {\n"
        + "  user {\n"
        + "    __typename\n"
        + "    profile {\n"
        + "      __typename\n"
        + "      featuresEnabled {\n"
        + "        __typename\n"
        + "        quote_button_emptystate_visible\n"
        + "      }\n"
        + "      companies {\n"
        + "        __typename\n"
        + "        companyType\n"
        + "        ndgStyle\n"
        + "      }\n"
        + "      areas {\n"
        + "        __typename\n"
        + "        what\n"
        + "        verb\n"
        + "        payload\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  policy {\n"
        + "    __typename\n"
        + "    ...PolicyData\n"
        + "  }\n"
        + "}\n"
        + "fragment PolicyData on Policy {\n"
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
        + "}\n"
        + "fragment CoverageData on Coverage {\n"
        + "  __typename\n"
        + "  name\n"
        + "  id\n"
        + "  categoryName\n"
        + "  categoryId\n"
        + "  restrictions {\n"
        + "    __typename\n"
        + "    value\n"
        + "    unitCode\n"
        + "    description\n"
        + "    type\n"
        + "    priority\n"
        + "    unitCode\n"
        + "    shortDescription\n"
        + "    label\n"
        + "    restrictionCode\n"
        + "    residualValue\n"
        + "    residualIsAlert\n"
        + "    residualLabel\n"
        + "  }\n"
        + "  beneficiaries {\n"
        + "    __typename\n"
        + "    ...CoverageBeneficiaryData\n"
        + "  }\n"
        + "  restrictionsByRestrictionCode {\n"
        + "    __typename\n"
        + "    restrictionCode\n"
        + "    shortDescription\n"
        + "    limits {\n"
        + "      __typename\n"
        + "      type\n"
        + "      label\n"
        + "      description\n"
        + "      value\n"
        + "      unitCode\n"
        + "    }\n"
        + "  }\n"
        + "  maxLimit {\n"
        + "    __typename\n"
        + "    type\n"
        + "    label\n"
        + "    description\n"
        + "    value\n"
        + "    unitCode\n"
        + "    isAlert\n"
        + "  }\n"
        + "  residualLimit {\n"
        + "    __typename\n"
        + "    type\n"
        + "    label\n"
        + "    description\n"
        + "    value\n"
        + "    unitCode\n"
        + "    isAlert\n"
        + "  }\n"
        + "  bondAsset {\n"
        + "    __typename\n"
        + "    bondAssetFactor\n"
        + "    bondAssetClause\n"
        + "    bondAssetMotive\n"
        + "    bondAssetVat\n"
        + "    bondAssetComputed\n"
        + "  }\n"
        + "  benefit {\n"
        + "    __typename\n"
        + "    scheduledBenefit {\n"
        + "      __typename\n"
        + "      maximumConfirmedAmount {\n"
        + "        __typename\n"
        + "        value\n"
        + "        currencyCode\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  singleCoveragePremiumValue\n"
        + "}\n"
        + "fragment MovementData on Movement {\n"
        + "  __typename\n"
        + "  id\n"
        + "  typeName\n"
        + "  typeCode\n"
        + "  grossAmount {\n"
        + "    __typename\n"
        + "    ...AmountData\n"
        + "  }\n"
        + "  netAmount {\n"
        + "    __typename\n"
        + "    ...AmountData\n"
        + "  }\n"
        + "  initDate\n"
        + "  valueDate\n"
        + "  statusName\n"
        + "}\n"
        + "fragment PolicyDetailData on PolicyDetail {\n"
        + "  __typename\n"
        + "  outstandingLoan {\n"
        + "    __typename\n"
        + "    outstandingAmount {\n"
        + "      __typename\n"
        + "      value\n"
        + "      currencyCode\n"
        + "      dateTime\n"
        + "    }\n"
        + "  }\n"
        + "  commercialTypes {\n"
        + "    __typename\n"
        + "    code\n"
        + "    name\n"
        + "  }\n"
        + "  description\n"
        + "  imageId\n"
        + "  outstandingLoan {\n"
        + "    __typename\n"
        + "    outstandingAmount {\n"
        + "      __typename\n"
        + "      value\n"
        + "      currencyCode\n"
        + "      dateTime\n"
        + "    }\n"
        + "  }\n"
        + "  periodicity {\n"
        + "    __typename\n"
        + "    name\n"
        + "    code\n"
        + "  }\n"
        + "  modalAmount {\n"
        + "    __typename\n"
        + "    value\n"
        + "    currencyCode\n"
        + "  }\n"
        + "  redemption {\n"
        + "    __typename\n"
        + "    redeemable\n"
        + "    eligibility\n"
        + "    iban\n"
        + "    ibanHolder\n"
        + "    redemptionValue\n"
        + "    partialThresholdValue\n"
        + "    comingSoon\n"
        + "    stateHistory {\n"
        + "      __typename\n"
        + "      requestId\n"
        + "      externalRequestId\n"
        + "      operationCode\n"
        + "      statusCode\n"
        + "      status\n"
        + "      requestDate\n"
        + "      updateDate\n"
        + "      amount\n"
        + "    }\n"
        + "  }\n"
        + "  isAdditionalPayments\n"
        + "  insuredVehicle {\n"
        + "    __typename\n"
        + "    make\n"
        + "    drivingLicenceExpDate\n"
        + "    roadworthinessExpDate\n"
        + "    model\n"
        + "    owners {\n"
        + "      __typename\n"
        + "      party {\n"
        + "        __typename\n"
        + "        fullName\n"
        + "      }\n"
        + "    }\n"
        + "    registration {\n"
        + "      __typename\n"
        + "      id\n"
        + "      typeName\n"
        + "      typeCode\n"
        + "      startDate\n"
        + "    }\n"
        + "  }\n"
        + "  savingsAccountDetail {\n"
        + "    __typename\n"
        + "    investedFundsPercentage\n"
        + "    allocationByInvestmentVehicles {\n"
        + "      __typename\n"
        + "      investmentVehicle {\n"
        + "        __typename\n"
        + "        name\n"
        + "        id\n"
        + "      }\n"
        + "      investmentVehicleUnitAmount {\n"
        + "        __typename\n"
        + "        value\n"
        + "        currencyCode\n"
        + "      }\n"
        + "      investmentVehicleUnitsCount\n"
        + "      amount {\n"
        + "        __typename\n"
        + "        value\n"
        + "        currencyCode\n"
        + "      }\n"
        + "      percentage\n"
        + "    }\n"
        + "    netAmountPercentage\n"
        + "    totalPaymentsAmountPercentage\n"
        + "    netAmount {\n"
        + "      __typename\n"
        + "      value\n"
        + "      currencyCode\n"
        + "    }\n"
        + "    totalPaymentsAmount {\n"
        + "      __typename\n"
        + "      value\n"
        + "      currencyCode\n"
        + "    }\n"
        + "  }\n"
        + "  insurers {\n"
        + "    __typename\n"
        + "    party {\n"
        + "      __typename\n"
        + "      fullName\n"
        + "      codeName\n"
        + "    }\n"
        + "  }\n"
        + "  insureds {\n"
        + "    __typename\n"
        + "    person {\n"
        + "      __typename\n"
        + "      type\n"
        + "      fullName\n"
        + "    }\n"
        + "  }\n"
        + "  holders {\n"
        + "    __typename\n"
        + "    party {\n"
        + "      __typename\n"
        + "      type\n"
        + "      fullName\n"
        + "    }\n"
        + "  }\n"
        + "  dataUpdatedOn\n"
        + "  nextInstallmentPeriodicity {\n"
        + "    __typename\n"
        + "    name\n"
        + "  }\n"
        + "  nextInstallmentAmount {\n"
        + "    __typename\n"
        + "    value\n"
        + "    currencyCode\n"
        + "  }\n"
        + "}\n"
        + "fragment Portfolio on PortfolioData {\n"
        + "  __typename\n"
        + "  portfolioPerformanceIndices {\n"
        + "    __typename\n"
        + "    mdr {\n"
        + "      __typename\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    mdrnet {\n"
        + "      __typename\n"
        + "      calculationStartDate\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    mdrgross {\n"
        + "      __typename\n"
        + "      calculationStartDate\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    valuation {\n"
        + "      __typename\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  portfolioBreakdown {\n"
        + "    __typename\n"
        + "    mdr {\n"
        + "      __typename\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    mdrnet {\n"
        + "      __typename\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    mdrgross {\n"
        + "      __typename\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    valuation {\n"
        + "      __typename\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  breakdownByCategory {\n"
        + "    __typename\n"
        + "    valuation {\n"
        + "      __typename\n"
        + "      levelValue\n"
        + "      levelValueDescription\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  breakdownByGeographicalArea {\n"
        + "    __typename\n"
        + "    valuation {\n"
        + "      __typename\n"
        + "      levelValue\n"
        + "      levelValueDescription\n"
        + "      seriesPoint {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  periodicPerformance {\n"
        + "    __typename\n"
        + "    mdr {\n"
        + "      __typename\n"
        + "      seriesPoints {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    mdrnet {\n"
        + "      __typename\n"
        + "      seriesPoints {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "    mdrgross {\n"
        + "      __typename\n"
        + "      seriesPoints {\n"
        + "        __typename\n"
        + "        date\n"
        + "        value\n"
        + "        percentage\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment CoverageBeneficiaryData on CoverageBeneficiary {\n"
        + "  __typename\n"
        + "  beneficiaryName\n"
        + "  coverageBenefitPercentage\n"
        + "}\n"
        + "fragment AmountData on Amount {\n"
        + "  __typename\n"
        + "  value\n"
        + "  currencyCode\n"
        + "}"
  );

  /**
   * Reports "MySovralanding", which is the name that follows the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MySovralanding";
    }
  };

  /**
   * The query declares no variables, so this final field is always the library's EMPTY_VARIABLES.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper. That mapper builds its User and Policy mappers once and
   * reuses them for every object it maps.
   */
  @Override
  public ResponseFieldMapper<MySovralandingQuery.Data> responseFieldMapper() {
    return new MySovralandingQuery.Data.Mapper();
  }

  @Override
  public MySovralandingQuery.Data wrapData(MySovralandingQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Composes a body with auto-persisted queries off and the full document included. The
   * no-argument overload below differs only in using ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both whether the auto-persisted form is used and whether the document
   * text is sent, with their own scalar adapters.
   */
  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * All four parse overloads end here. SimpleOperationResponseParser receives this operation, and
   * its responseFieldMapper() supplies the Data.Mapper that shapes the reply.
   */
  @Override
  public @NotNull Response<MySovralandingQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<MySovralandingQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<MySovralandingQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<MySovralandingQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Builder's constructor is package-private, so callers elsewhere start here. Nothing needs to be
   * set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Returns a new, independent query on each call; the builder keeps no state.
     */
    public MySovralandingQuery build() {
      return new MySovralandingQuery();
    }
  }

  /**
   * Root of the reply: an optional user object and an optional list of policies. Either one stays
   * null when the reply omits it.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is user and index 1 is policy. map() and marshaller() both address fields by these
     * positions, so the order must stay in step with them. Both fields are marked optional by the
     * true argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("policy", "policy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable User user;

    final @Nullable List<Policy> policy;

    /**
     * Lazily filled caches for toString and hashCode. transient keeps them out of serialised form,
     * and volatile makes a stored value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores both values as given, with no null check, because the reply may omit either one.
     */
    public Data(@Nullable User user, @Nullable List<Policy> policy) {
      this.user = user;
      this.policy = policy;
    }

    public @Nullable User getUser() {
      return this.user;
    }

    public @Nullable List<Policy> getPolicy() {
      return this.policy;
    }

    /**
     * The returned marshaller writes this Data back through a ResponseWriter in $responseFields
     * order, the reverse of what Mapper.map does.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null user is written as null rather than dereferenced. The policy list follows, and
          // each element is marshalled by its own Policy.
          writer.writeObject($responseFields[0], user != null ? user.marshaller() : null);
          writer.writeList($responseFields[1], policy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter hands over a raw List, so the items are cast back to Policy before each
              // one writes itself as an object.
              for (Policy $item : (List<Policy>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Concurrent callers may each build the string. Both fields are final, so every build gives
      // the same text and the last stored copy is identical.
      if ($toString == null) {
        $toString = "Data{"
        + "user=" + user + ", "
        + "policy=" + policy
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Each nullable field matches only when both sides are null or when equals holds. policy
        // uses List.equals, so element order matters.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && ((this.policy == null) ? (that.policy == null) : this.policy.equals(that.policy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with both fields null: h = 1 * 1000003 = 1000003, and XOR 0 keeps it. Then
      // 1000003 * 1000003 overflows int to -721379959, and XOR 0 leaves -721379959. The hash is
      // stored before the flag, so a thread that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (policy == null) ? 0 : policy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the nested mappers for its whole lifetime, so the user and every policy element reuse
     * the same instances.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final User.Mapper userFieldMapper = new User.Mapper();

      final Policy.Mapper policyFieldMapper = new Policy.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // user is read first and policy second, following $responseFields order.
        final User user = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        // readList calls this ListReader once per element. Each element is opened as an object and
        // passed to the shared Policy.Mapper.
        final List<Policy> policy = reader.readList($responseFields[1], new ResponseReader.ListReader<Policy>() {
          @Override
          public Policy read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Policy>() {
              @Override
              public Policy read(ResponseReader reader) {
                return policyFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(user, policy);
      }
    }
  }

  /**
   * The user object: a required __typename and an optional profile.
   */
  public static class User {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Profile profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @Nullable Profile profile) {
      // A null __typename makes checkNotNull throw NullPointerException with the given message, so
      // a reply that lacks it fails here instead of yielding a partial User.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profile = profile;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable Profile getProfile() {
      return this.profile;
    }

    /**
     * Writes __typename and then profile, the same order in which Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // profile is written as a nested object through its own marshaller, or as null when
          // absent.
          writer.writeObject($responseFields[1], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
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
      if (o instanceof User) {
        User that = (User) o;
        // __typename needs no null check because the constructor has already rejected null.
        return this.__typename.equals(that.__typename)
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h = (1000003 ^ typenameHash) * 1000003 ^ profileHash, using 0 for a null profile. The flag
      // is set after the value, so no reader sees the flag without the hash.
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

    public static final class Mapper implements ResponseFieldMapper<User> {
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public User map(ResponseReader reader) {
        // __typename is read before profile, matching indexes 0 and 1 of $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Profile profile = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });

        return new User(__typename, profile);
      }
    }
  }

  /**
   * The user's profile: a required __typename, an optional FeaturesEnabled object, and optional
   * lists of companies and areas.
   */
  public static class Profile {
    /**
     * Indexes 0 to 3 are __typename, featuresEnabled, companies and areas. The marshaller and
     * Mapper both address them by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("featuresEnabled", "featuresEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("companies", "companies", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("areas", "areas", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable FeaturesEnabled featuresEnabled;

    final @Nullable List<Company> companies;

    final @Nullable List<Area> areas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The other three fields may be null, which reflects fields
     * missing from the reply.
     */
    public Profile(@NotNull String __typename,
        @Nullable FeaturesEnabled featuresEnabled,
        @Nullable List<Company> companies,
        @Nullable List<Area> areas) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.featuresEnabled = featuresEnabled;
      this.companies = companies;
      this.areas = areas;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable FeaturesEnabled getFeaturesEnabled() {
      return this.featuresEnabled;
    }

    public @Nullable List<Company> getCompanies() {
      return this.companies;
    }

    public @Nullable List<Area> getAreas() {
      return this.areas;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written in index order: the flags object (or null), then each company and each area
          // through their own marshallers.
          writer.writeObject($responseFields[1], featuresEnabled != null ? featuresEnabled.marshaller() : null);
          writer.writeList($responseFields[2], companies, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Company $item : (List<Company>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], areas, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Area $item : (List<Area>) items) {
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
        $toString = "Profile{"
        + "__typename=" + __typename + ", "
        + "featuresEnabled=" + featuresEnabled + ", "
        + "companies=" + companies + ", "
        + "areas=" + areas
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
        // Stops at the first field that differs, starting with __typename. The lists compare
        // element by element, in order.
        return this.__typename.equals(that.__typename)
         && ((this.featuresEnabled == null) ? (that.featuresEnabled == null) : this.featuresEnabled.equals(that.featuresEnabled))
         && ((this.companies == null) ? (that.companies == null) : this.companies.equals(that.companies))
         && ((this.areas == null) ? (that.areas == null) : this.areas.equals(that.areas));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fields are folded in. Before each one, h is multiplied by 1000003 and then XORed with
      // that field's hash, or 0 for null, so the same values in different fields generally give a
      // different result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (featuresEnabled == null) ? 0 : featuresEnabled.hashCode();
        h *= 1000003;
        h ^= (companies == null) ? 0 : companies.hashCode();
        h *= 1000003;
        h ^= (areas == null) ? 0 : areas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper per nested type, so every company and every area element reuses the
     * same mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Profile> {
      final FeaturesEnabled.Mapper featuresEnabledFieldMapper = new FeaturesEnabled.Mapper();

      final Company.Mapper companyFieldMapper = new Company.Mapper();

      final Area.Mapper areaFieldMapper = new Area.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        // Reads the four fields strictly in $responseFields order and only then builds the
        // Profile.
        final String __typename = reader.readString($responseFields[0]);
        final FeaturesEnabled featuresEnabled = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<FeaturesEnabled>() {
          @Override
          public FeaturesEnabled read(ResponseReader reader) {
            return featuresEnabledFieldMapper.map(reader);
          }
        });
        // Calls Company.Mapper once per element, each time with a reader opened on that element's
        // object.
        final List<Company> companies = reader.readList($responseFields[2], new ResponseReader.ListReader<Company>() {
          @Override
          public Company read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Company>() {
              @Override
              public Company read(ResponseReader reader) {
                return companyFieldMapper.map(reader);
              }
            });
          }
        });
        // Areas follow the same pattern: each element's object reader is passed to the shared
        // Area.Mapper.
        final List<Area> areas = reader.readList($responseFields[3], new ResponseReader.ListReader<Area>() {
          @Override
          public Area read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Area>() {
              @Override
              public Area read(ResponseReader reader) {
                return areaFieldMapper.map(reader);
              }
            });
          }
        });

        return new Profile(__typename, featuresEnabled, companies, areas);
      }
    }
  }

  /**
   * Flag holder. quote_button_emptystate_visible is a primitive boolean and is declared
   * non-optional in $responseFields.
   */
  public static class FeaturesEnabled {
    /**
     * The boolean's optional argument is false, unlike the nullable fields elsewhere in this file.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("quote_button_emptystate_visible", "quote_button_emptystate_visible", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean quote_button_emptystate_visible;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename can be null-checked; the primitive flag always carries a value.
     */
    public FeaturesEnabled(@NotNull String __typename, boolean quote_button_emptystate_visible) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.quote_button_emptystate_visible = quote_button_emptystate_visible;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public boolean isQuote_button_emptystate_visible() {
      return this.quote_button_emptystate_visible;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive boolean is written directly, since it has no null case.
          writer.writeBoolean($responseFields[1], quote_button_emptystate_visible);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeaturesEnabled{"
        + "__typename=" + __typename + ", "
        + "quote_button_emptystate_visible=" + quote_button_emptystate_visible
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeaturesEnabled) {
        FeaturesEnabled that = (FeaturesEnabled) o;
        // The flag is compared with == because it is a primitive.
        return this.__typename.equals(that.__typename)
         && this.quote_button_emptystate_visible == that.quote_button_emptystate_visible;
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
        // Boolean.hashCode gives 1231 for true and 1237 for false. So two flag objects with the
        // same __typename but different flags differ in this last XOR step.
        h ^= Boolean.valueOf(quote_button_emptystate_visible).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, because the flag object has no nested objects to map.
     */
    public static final class Mapper implements ResponseFieldMapper<FeaturesEnabled> {
      @Override
      public FeaturesEnabled map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean's result is unboxed into a primitive, so a null value here would throw
        // NullPointerException before any FeaturesEnabled is built.
        final boolean quote_button_emptystate_visible = reader.readBoolean($responseFields[1]);

        return new FeaturesEnabled(__typename, quote_button_emptystate_visible);
      }
    }
  }

  /**
   * One company entry. companyType and ndgStyle are enum-typed values that are received and sent
   * as strings.
   */
  public static class Company {
    /**
     * Both enum fields use forString because the reply carries them as plain strings. Mapper
     * converts them, and marshaller() turns them back with rawValue().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyType", "companyType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ndgStyle", "ndgStyle", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable CompanyType companyType;

    final @Nullable NdgStyle ndgStyle;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; either enum may be null when the reply had no value for it.
     */
    public Company(@NotNull String __typename, @Nullable CompanyType companyType, @Nullable NdgStyle ndgStyle) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.companyType = companyType;
      this.ndgStyle = ndgStyle;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable CompanyType getCompanyType() {
      return this.companyType;
    }

    public @Nullable NdgStyle getNdgStyle() {
      return this.ndgStyle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each enum is written as its rawValue() string, or as null when absent, which mirrors
          // how Mapper reads it.
          writer.writeString($responseFields[1], companyType != null ? companyType.rawValue() : null);
          writer.writeString($responseFields[2], ndgStyle != null ? ndgStyle.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Company{"
        + "__typename=" + __typename + ", "
        + "companyType=" + companyType + ", "
        + "ndgStyle=" + ndgStyle
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Company) {
        Company that = (Company) o;
        return this.__typename.equals(that.__typename)
         && ((this.companyType == null) ? (that.companyType == null) : this.companyType.equals(that.companyType))
         && ((this.ndgStyle == null) ? (that.ndgStyle == null) : this.ndgStyle.equals(that.ndgStyle));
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
        // Enum hashes are folded the same way as any other field, with 0 used for null.
        h ^= (companyType == null) ? 0 : companyType.hashCode();
        h *= 1000003;
        h ^= (ndgStyle == null) ? 0 : ndgStyle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, because enum conversion needs no nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Company> {
      @Override
      public Company map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null string skips conversion and leaves companyType null. Otherwise
        // CompanyType.safeValueOf converts the raw string.
        final String companyTypeStr = reader.readString($responseFields[1]);
        final CompanyType companyType;
        if (companyTypeStr != null) {
          companyType = CompanyType.safeValueOf(companyTypeStr);
        } else {
          companyType = null;
        }
        // ndgStyle follows the same rule through NdgStyle.safeValueOf.
        final String ndgStyleStr = reader.readString($responseFields[2]);
        final NdgStyle ndgStyle;
        if (ndgStyleStr != null) {
          ndgStyle = NdgStyle.safeValueOf(ndgStyleStr);
        } else {
          ndgStyle = null;
        }

        return new Company(__typename, companyType, ndgStyle);
      }
    }
  }

  /**
   * An area entry: a required __typename and three optional enum values, what, verb and payload.
   */
  public static class Area {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("what", "what", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("verb", "verb", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("payload", "payload", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable AreaWhat what;

    final @Nullable AreaVerb verb;

    final @Nullable AreaPayload payload;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; any of the three enums may be null.
     */
    public Area(@NotNull String __typename,
        @Nullable AreaWhat what,
        @Nullable AreaVerb verb,
        @Nullable AreaPayload payload) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.what = what;
      this.verb = verb;
      this.payload = payload;
    }

    public @NotNull String get__typename() {
      return this.__typename;
    }

    public @Nullable AreaWhat getWhat() {
      return this.what;
    }

    public @Nullable AreaVerb getVerb() {
      return this.verb;
    }

    public @Nullable AreaPayload getPayload() {
      return this.payload;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each enum goes out as rawValue() or null, at indexes 1 to 3 in turn.
          writer.writeString($responseFields[1], what != null ? what.rawValue() : null);
          writer.writeString($responseFields[2], verb != null ? verb.rawValue() : null);
          writer.writeString($responseFields[3], payload != null ? payload.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Area{"
        + "__typename=" + __typename + ", "
        + "what=" + what + ", "
        + "verb=" + verb + ", "
        + "payload=" + payload
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Area) {
        Area that = (Area) o;
        // All four fields must match. Each nullable enum counts as equal only when both sides are
        // null or equals holds.
        return this.__typename.equals(that.__typename)
         && ((this.what == null) ? (that.what == null) : this.what.equals(that.what))
         && ((this.verb == null) ? (that.verb == null) : this.verb.equals(that.verb))
         && ((this.payload == null) ? (that.payload == null) : this.payload.equals(that.payload));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as the other classes: multiply by 1000003, then XOR the next field's
      // hash (0 for null), over __typename, what, verb and payload in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (what == null) ? 0 : what.hashCode();
        h *= 1000003;
        h ^= (verb == null) ? 0 : verb.hashCode();
        h *= 1000003;
        h ^= (payload == null) ? 0 : payload.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless like Company.Mapper; the three enums need only string conversion.
     */
    public static final class Mapper implements ResponseFieldMapper<Area> {
      @Override
      public Area map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each of what, verb and payload: read the string, and only when it is non-null
        // convert it through the matching safeValueOf. A null string stays null.
        final String whatStr = reader.readString($responseFields[1]);
        final AreaWhat what;
        if (whatStr != null) {
          what = AreaWhat.safeValueOf(whatStr);
        } else {
          what = null;
        }
        final String verbStr = reader.readString($responseFields[2]);
        final AreaVerb verb;
        if (verbStr != null) {
          verb = AreaVerb.safeValueOf(verbStr);
        } else {
          verb = null;
        }
        final String payloadStr = reader.readString($responseFields[3]);
        final AreaPayload payload;
        if (payloadStr != null) {
          payload = AreaPayload.safeValueOf(payloadStr);
        } else {
          payload = null;
        }

        return new Area(__typename, what, verb, payload);
      }
    }
  }

  /**
   * A policy list element. __typename is read directly, and everything else is carried by the
   * PolicyData fragment held in fragments.
   */
  public static class Policy {
    /**
     * Only __typename is declared here. The fragment's own fields are read and written through
     * Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Policy(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required, so if the fragment maps to null, construction throws.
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
          // The fragment marshals into this same writer, which places its fields beside __typename
          // in the policy object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Policy{"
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
      if (o instanceof Policy) {
        Policy that = (Policy) o;
        // Two policies are equal when their __typename matches and their fragments are equal,
        // which in turn compares PolicyData.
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
        // Fragments caches its own hash, so hashing a second Policy that shares the same Fragments
        // does not revisit PolicyData.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Fragments.Mapper and reuses it for every policy this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Policy> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Policy map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader goes to Fragments.Mapper after __typename has been read, so the fragment
        // reads from this policy's object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);

        return new Policy(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into Policy. Here that is only PolicyData, which must be
     * non-null.
     */
    public static class Fragments {
      final @NotNull PolicyData policyData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PolicyData policyData) {
        this.policyData = Utils.checkNotNull(policyData, "policyData == null");
      }

      public @NotNull PolicyData getPolicyData() {
        return this.policyData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets PolicyData's marshaller write its fields directly into the
            // enclosing policy object.
            writer.writeFragment(policyData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
          + "policyData=" + policyData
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
          // Equality delegates entirely to PolicyData; the hash below is 1000003 ^ policyDataHash,
          // cached after the first call.
          return this.policyData.equals(that.policyData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= policyData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename. readFragment uses it and calls the callback
         * with the reader, and the callback's result becomes policyData.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Kept for this mapper's lifetime and reused for every fragment it reads.
         */
        final PolicyData.Mapper policyDataFieldMapper = new PolicyData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final PolicyData policyData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PolicyData>() {
            @Override
            public PolicyData read(ResponseReader reader) {
              return policyDataFieldMapper.map(reader);
            }
          });

          // If readFragment yields null, checkNotNull in this constructor throws, so a policy
          // without fragment data cannot be built.
          return new Fragments(policyData);
        }
      }
    }
  }
}
