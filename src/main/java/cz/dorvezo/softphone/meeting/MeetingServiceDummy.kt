/*
 * Meeting service implementation that adds nothing to the base service.
 */
package cz.dorvezo.softphone.meeting

import cz.dorvezo.startup.ApplicationServices

class MeetingServiceDummy : ApplicationServices.ServiceImpl(), MeetingService
