// Stand-in for the Aliyun number-auth (one-key login) SDK (com.mobile.auth.gatewayauth), which
// no registry here serves: a custom view for the SDK's login page. The stand-in shows no
// login page, so it carries nothing.
package com.mobile.auth.gatewayauth;

public class AuthRegisterXmlConfig {
}
