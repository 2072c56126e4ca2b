/*
 * Exception subclass whose only state is the message handed to Exception.
 */
package net.midanex.sdk

class UnknownAnalyticsParamException(message: String) : Exception(message)
