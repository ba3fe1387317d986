package nz.co.garlerex.android.framework.service.responses

/**
 * Answer to an AddConcessionsRequest; the outcome is in the Response fields.
 */
class AddConcessionsResponse : Response()
