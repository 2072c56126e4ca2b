/*
 * Defines a GraphQL query with no variables that fetches a list of policies, plus the Apollo
 * Android types that turn its JSON response into Java objects and write them back out. The server
 * receives the minified QUERY_DOCUMENT, which selects a policy list and spreads the PolicyData
 * fragment along with every fragment that one uses. Requests come from composeRequestBody.
 * Responses go through parse into SimpleOperationResponseParser, which runs responseFieldMapper:
 * Data.Mapper reads the list, Policy.Mapper reads each element's __typename, and Fragments.Mapper
 * hands that same object to the PolicyData mapper. Marshallers walk the same tree to write it
 * back, and each value class caches its toString and hashCode after the first call.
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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Query operation whose raw response data type and wrapped data type are both Data, so wrapData
 * needs no conversion. It takes no variables because the query text declares none.
 */
public final class MyPoliciesQuery implements Query<MyPoliciesQuery.Data, MyPoliciesQuery.Data, Operation.Variables> {
  /**
   * Identifier returned by operationId(). The request composer sends it in place of the full text
   * when automatic persisted queries are switched on, so it must stay in step with QUERY_DOCUMENT
   * whenever the query text changes.
   */
  public static final String OPERATION_ID = "5740f252ed79a539f500aa6e82074cc05ef44ebd897badd5b5bf3548247391a3";

  /**
   * Full query text, minified once at class load by collapsing the readable layout's whitespace.
   * GraphQL requires every spread fragment (PolicyData, CoverageData, CoverageBeneficiaryData,
   * MovementData, AmountData, PolicyDetailData, Portfolio) to be defined in the same document, so
   * all of them are concatenated here. Any field added to a fragment must also be read by the
   * matching mapper, or it is fetched and then ignored.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MyPolicies {\n"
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
        + "fragment CoverageBeneficiaryData on CoverageBeneficiary {\n"
        + "  __typename\n"
        + "  beneficiaryName\n"
        + "  coverageBenefitPercentage\n"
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
        + "fragment AmountData on Amount {\n"
        + "  __typename\n"
        + "  value\n"
        + "  currencyCode\n"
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
        + "}"
  );

  /**
   * Name reported by name(). It returns the same string as the operation name in QUERY_DOCUMENT,
   * so the two must be changed together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MyPolicies";
    }
  };

  /**
   * The shared empty variables object, which fits a query whose header has no parameter list. Each
   * instance therefore serializes the same way, and nothing in the request varies per call.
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

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Builds a fresh Data.Mapper on each call; that mapper in turn creates the Policy, Fragments
    // and PolicyData mappers it delegates to.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, because the type parameters make the raw data and the wrapped data the same Data
    // type.
    return data;
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to sending the full query text (withQueryDocument true) with persisted queries off
    // (autoPersistQueries false). The argument order matches the three-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same as the overload above, but uses the library's default scalar adapters. This is enough
    // here, because the fields this file reads itself are only strings and lists.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose persisted-query mode: with autoPersistQueries true the composer can
    // send OPERATION_ID as the hash, and withQueryDocument controls whether the text goes along
    // with it.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The library parser reads the JSON envelope (data and errors)
    // and applies responseFieldMapper to the data object, producing a Response wrapping Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Example chain: parse(byteString) goes to parse(byteString,
    // DEFAULT), then to parse(buffer, DEFAULT), then to the parser above.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new Okio Buffer so they can be consumed as a BufferedSource by the
    // source-based overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Entry point for outside code, since Builder's constructor is package-private. The builder has
   * nothing to configure, because the query takes no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder kept with no settings; build() always returns a new query instance.
   */
  public static final class Builder {
    Builder() {
    }

    /**
     * Each call returns a distinct instance, and all of them carry the same document, id, name and
     * empty variables.
     */
    public MyPoliciesQuery build() {
      return new MyPoliciesQuery();
    }
  }

  /**
   * Root of the response tree. It holds the list read from the top-level policy field of the data
   * object.
   */
  public static class Data implements Operation.Data {
    /**
     * Single field descriptor. The forList arguments are the response name, the schema field name,
     * no arguments (null), optional true, and no conditions. Since the field is optional, the list
     * may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("policy", "policy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no policy value. The list is stored as passed and is not copied.
     */
    @Nullable
    final List<Policy> policy;

    /**
     * Built lazily by toString. It is volatile so that a string one thread builds is seen whole by
     * others; fields are final, so any rebuild yields the same text.
     */
    private volatile String $toString;

    /**
     * Cached result of hashCode; it is only meaningful once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode is written, so a reader that sees true also sees the stored hash. A race
     * only makes two threads compute the same value.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Takes no null check, unlike Policy's constructor, because the field is optional.
     */
    public Data(@Nullable List<Policy> policy) {
      this.policy = policy;
    }

    @Nullable
    public List<Policy> getPolicy() {
      return this.policy;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the policy array under descriptor 0. The ListWriter callback is invoked with
          // the items, and each item becomes one JSON object.
          writer.writeList($responseFields[0], policy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast is valid because the only list passed in is this.policy, typed
              // List<Policy>.
              for (Policy $item : (List<Policy>) items) {
                // Delegates each element to its own marshaller, which writes __typename and then
                // the fragment fields into that element's object.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Concatenation happens only on the first call; later calls return the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "policy=" + policy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity shortcut before the field comparison.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null-aware comparison. Two Data with null lists are equal, and otherwise List.equals
        // compares element by element with Policy.equals.
        return ((this.policy == null) ? (that.policy == null) : this.policy.equals(that.policy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as the other classes. Example: h = 1 * 1000003 =
      // 1000003, then XOR with policy.hashCode(); a null list leaves h at 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (policy == null) ? 0 : policy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads Data from the data object of a response.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Policy.Mapper is reused for every list element; it holds no per-call state, only its
       * own sub-mapper.
       */
      final Policy.Mapper policyFieldMapper = new Policy.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the policy array through descriptor 0. The ListReader is called once per element,
        // and its results are gathered into the returned list.
        final List<Policy> policy = reader.readList($responseFields[0], new ResponseReader.ListReader<Policy>() {
          @Override
          public Policy read(ResponseReader.ListItemReader listItemReader) {
            // Each element is a JSON object, so it is opened as a nested reader and handed to the
            // shared Policy mapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Policy>() {
              @Override
              public Policy read(ResponseReader reader) {
                return policyFieldMapper.map(reader);
              }
            });
          }
        });
        // Wraps the list as read, with no further checks.
        return new Data(policy);
      }
    }
  }

  /**
   * One element of the policy list, holding its GraphQL __typename and the PolicyData fragment
   * read from the same JSON object.
   */
  public static class Policy {
    /**
     * Only descriptor 0 is read by the mapper and marshaller. Both entries describe __typename as
     * a required string field with no arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required. The constructor rejects null, so equals and hashCode can call its methods
     * directly.
     */
    @NotNull
    final String __typename;

    /**
     * Required for the same reason. It holds the fragment views of this same object, not a nested
     * one.
     */
    @NotNull
    private final Fragments fragments;

    /**
     * Lazy caches that work the same way as those in Data.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null.
     */
    public Policy(@NotNull String __typename, @NotNull Fragments fragments) {
      // Utils.checkNotNull fails with the given message on null, so a response missing __typename
      // stops mapping at this object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String get__typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes this element back in the shape the mapper reads: the typename first, then the
     * fragment's own fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename under descriptor 0, the same descriptor Policy.Mapper reads it
          // with.
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer rather than a nested object, so its fields
          // sit beside __typename in one JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Includes the fragment's toString, so the first call renders the whole nested PolicyData once
     * and then caches it.
     */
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
        // No null checks are needed because the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash. Multiplying before each
      // XOR makes the result depend on field order.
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

    /**
     * Reads one policy element from the reader positioned on its object.
     */
    public static final class Mapper implements ResponseFieldMapper<Policy> {
      /**
       * Created once per Policy.Mapper and reused for every element it maps.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Policy map(ResponseReader reader) {
        // Reads the typename under descriptor 0; a missing value reaches the constructor's null
        // check.
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader rather than a child reader, because fragment fields live in the
        // object that holds __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // Both parts come from the same JSON object.
        return new Policy(__typename, fragments);
      }
    }

    /**
     * Groups the fragment views of a Policy. Here there is exactly one, PolicyData, and it is
     * required.
     */
    public static class Fragments {
      @NotNull
      final PolicyData policyData;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      /**
       * Rejects null, so a fragment the reader did not produce makes mapping fail here.
       */
      public Fragments(@NotNull PolicyData policyData) {
        this.policyData = Utils.checkNotNull(policyData, "policyData == null");
      }

      @NotNull
      public PolicyData getPolicyData() {
        return this.policyData;
      }

      /**
       * Writes the fragment with writeFragment, which merges its fields into the enclosing object
       * instead of nesting them.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(policyData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        // Caches the fragment's rendering on first use, the same way Policy does.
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
          // Equality rests only on the PolicyData value.
          return this.policyData.equals(that.policyData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Example: h = 1000003 ^ policyData.hashCode(). It is computed once and then cached.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= policyData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Builds Fragments from the reader already positioned on the policy object.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename. No conditions are attached, so nothing here
         * restricts which typename the PolicyData mapper is applied to.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * A single PolicyData mapper reused for every mapping call.
         */
        final PolicyData.Mapper policyDataFieldMapper = new PolicyData.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment invokes the ObjectReader with a reader over the current object, and the
          // PolicyData mapper pulls its fields from there.
          PolicyData policyData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PolicyData>() {
            @Override
            public PolicyData read(ResponseReader reader) {
              return policyDataFieldMapper.map(reader);
            }
          });
          // Wraps the result; a null PolicyData fails in the Fragments constructor.
          return new Fragments(policyData);
        }
      }
    }
  }
}
