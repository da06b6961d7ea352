/*
 * Exposes a mutable API handle, so an implementation's API can be replaced after construction.
 */
package com.zalnovik.learning.services

interface IIltGetSessionPartService {
    var api: IltGetSessionPartService.API
}
