/*
 * An application service with no members beyond what its base class provides.
 */
package cz.dorvezo.browser

import cz.dorvezo.startup.ApplicationServices

class WebViewDebugService : ApplicationServices.ServiceImpl(), ApplicationServices.Service
